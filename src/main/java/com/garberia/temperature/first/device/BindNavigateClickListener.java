/*
 * Opens DeviceBindOrNotBindActivity from MyDeviceActivity with a fade transition. Unlike
 * OpenBindClickListener, it leaves MyDeviceActivity open, so pressing back returns to it.
 */
package com.garberia.temperature.first.device;

import android.content.Intent;
import android.view.View;

import com.garberia.temperature.R;

/**
 * 绑定导航按钮，跳转到绑定界面但不关闭当前页面
 */
final class BindNavigateClickListener implements View.OnClickListener
{
	final MyDeviceActivity activity;

    BindNavigateClickListener(MyDeviceActivity mydeviceactivity)
    {
        activity = mydeviceactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, DeviceBindOrNotBindActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
