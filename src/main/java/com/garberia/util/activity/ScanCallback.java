/*
 * Receives each BLE scan result, possibly off the main thread, and reposts the device and scan
 * record to the UI thread through ScanResultRunnable; signal strength is dropped.
 */
package com.garberia.util.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

final class ScanCallback
  implements BluetoothAdapter.LeScanCallback
{
  final MyActivity3 activity;

  ScanCallback(MyActivity3 paramMyActivity3)
  {
    this.activity = paramMyActivity3;
  }

  @Override
  public final void onLeScan(BluetoothDevice paramBluetoothDevice, int paramInt, byte[] paramArrayOfByte)
  {
    this.activity.runOnUiThread(new ScanResultRunnable(this, paramBluetoothDevice, paramArrayOfByte));
  }
}
