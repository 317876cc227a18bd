/*
 * Binds the activity to the BLE service. On connect it stores the service in the activity,
 * initializes it and connects to the activity's device address. If initialization fails it
 * finishes the activity instead. On disconnect it closes the service and clears the reference.
 */
package com.garberia.util.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.garberia.util.bt.ble.BluetoothLeService;

final class BleServiceConnection implements ServiceConnection {
    final MyActivity3 activity;

    BleServiceConnection(final MyActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(final ComponentName name, final IBinder service) {
        activity.bleService = ((BluetoothLeService.LocalBinder) service).getService();
        // The return after finish keeps connect from running on a service that failed to
        // initialize.
        if (!activity.bleService.initialize()) {
            activity.finish();
            return;
        }
        activity.bleService.connect(activity.deviceAddress);
    }

    @Override
    public final void onServiceDisconnected(final ComponentName name) {
        if (activity.bleService != null) {
            activity.bleService.close();
        }
        activity.bleService = null;
    }
}
