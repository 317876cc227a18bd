/*
 * Handles taps on the bound-device list. It finds the stored peripheral whose MAC matches the
 * tapped item and opens DeviceDetailsActivity with that peripheral's id, then closes the list
 * screen.
 */
package com.garberia.temperature.first.device;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.temperature.R;
import com.garberia.util.entity.Peripheral;

/**
 * 点击已绑定设备列表的项目，跳转到设备详情
 */
final class DeviceDetailsItemClickListener implements android.widget.AdapterView.OnItemClickListener
{	  
	
    final DeviceBindOrNotBindActivity activity;

    DeviceDetailsItemClickListener(DeviceBindOrNotBindActivity devicebindornotbindactivity)
    {
        activity = devicebindornotbindactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The list item only supplies the MAC; the id comes from the record that
        // manager.findPeripheral returns, so that lookup must find a record for getId to work.
        Peripheral peripheral = activity.manager.findPeripheral(((Peripheral)activity.boundDevices.get(i)).getPreipheralMAC());
        Intent intent = new Intent(activity.context, DeviceDetailsActivity.class);
        intent.putExtra("id", peripheral.getId());
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
