/*
 * Opens DeviceBindOrNotBindActivity and, unlike BindNavigateClickListener, finishes
 * MyDeviceActivity, so pressing back on the bind screen does not return here.
 */
package com.garberia.temperature.first.device;

import android.content.Intent;
import android.view.View;

import com.garberia.temperature.R;

/**
 * 跳转到绑定界面
 */
final class OpenBindClickListener implements View.OnClickListener
{
    final MyDeviceActivity activity;

    OpenBindClickListener(MyDeviceActivity mydeviceactivity)
    {
        activity = mydeviceactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity.context, DeviceBindOrNotBindActivity.class);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
