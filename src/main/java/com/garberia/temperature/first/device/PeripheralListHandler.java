/*
 * Feeds DeviceBindOrNotBindActivity's two lists. A what 1 message carries a Peripheral that is
 * appended to unboundDevices. A what 2 message carries a string key that manager.findPeripheral
 * turns into the record appended to boundDevices. Each case notifies its adapter and re-runs
 * refreshVisibility, and other codes are ignored.
 */
package com.garberia.temperature.first.device;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.entity.Peripheral;

/**
 * 刷新列表的Handler
 */
final class PeripheralListHandler extends Handler
{
    final DeviceBindOrNotBindActivity activity;

    PeripheralListHandler(DeviceBindOrNotBindActivity devicebindornotbindactivity)
    {
        activity = devicebindornotbindactivity;
    }

    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
        switch(message.what)
        {
        case 1:
            Peripheral peripheral1 = (Peripheral)message.obj;
            // No duplicate check is made, so a device posted twice appears twice in the list.
            activity.unboundDevices.add(peripheral1);
            activity.unboundAdapter.notifyDataSetChanged();
            activity.refreshVisibility();
            return;

        case 2:
            String s = (String)message.obj;
            Peripheral peripheral = activity.manager.findPeripheral(s);
            activity.boundDevices.add(peripheral);
            activity.boundAdapter.notifyDataSetChanged();
            activity.refreshVisibility();
          
            return;
        }
    }
}
