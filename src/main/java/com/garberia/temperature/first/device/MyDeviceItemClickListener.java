/*
 * Opens DeviceDetailsActivity for the tapped entry of MyDeviceActivity's devices list, passing the
 * entry's id, then finishes MyDeviceActivity with a fade.
 */
package com.garberia.temperature.first.device;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.temperature.R;
import com.garberia.util.entity.Peripheral;

/**
 * 列表点击事件，点击之后跳到我的设备详细
 */
final class MyDeviceItemClickListener implements AdapterView.OnItemClickListener
{
	final MyDeviceActivity activity;
    MyDeviceItemClickListener(MyDeviceActivity mydeviceactivity)
    {
        activity = mydeviceactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Position i indexes devices directly, unlike the bound-list listener, which looks the
        // record up again by MAC.
        Peripheral peripheral = (Peripheral)activity.devices.get(i);
        Intent intent = new Intent(activity.context, DeviceDetailsActivity.class);
        intent.putExtra("id", peripheral.getId());
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
