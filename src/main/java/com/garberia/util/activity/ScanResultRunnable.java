/*
 * On the UI thread, passes each named scan result to handleScanResult and ignores devices with no
 * name.
 */
package com.garberia.util.activity;

import android.bluetooth.BluetoothDevice;

final class ScanResultRunnable
  implements Runnable
{
  final ScanCallback callback;
  private final BluetoothDevice device;
  private final byte[] scanRecord;

  ScanResultRunnable(ScanCallback paramScanCallback, BluetoothDevice paramBluetoothDevice, byte[] paramArrayOfByte)
  {
    this.callback = paramScanCallback;
    this.device = paramBluetoothDevice;
    this.scanRecord = paramArrayOfByte;
  }

  @Override
  public final void run()
  {
    String str = this.device.getName();
    if (str != null)
    {
      str = str.trim();
      MyActivity3.handleScanResult(this.callback.activity, this.device, this.scanRecord);
      // The name is trimmed first, so padding around an advertised name still matches.
      if (str.equals("BLT_MODT"))
      {
    	if ((this.callback.activity.popupReady) && (this.callback.activity.scanning))
    	{
        System.err.println("我关闭了1");
        // Clearing popupReady first makes onTargetDeviceFound run once; later matches are ignored
        // until popupReady is true again.
        this.callback.activity.popupReady = false;
        MyActivity3.onTargetDeviceFound(this.callback.activity);
    	}
      }
    }
  }
}
