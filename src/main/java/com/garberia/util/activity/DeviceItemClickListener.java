/*
 * Connects to the peripheral whose row the user taps in the device list, records it in the
 * activity and config, then closes the popup. The row position indexes scannedPeripherals
 * directly, so the list must show peripherals in that order.
 */
package com.garberia.util.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garberia.util.entity.Peripheral;

final class DeviceItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MyActivity3 activity;

  DeviceItemClickListener(MyActivity3 paramMyActivity3)
  {
    this.activity = paramMyActivity3;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Peripheral peripheral = (Peripheral)MyActivity3.scannedPeripherals.get(paramInt);
    this.activity.deviceAddress = peripheral.getPreipheralMAC();
    this.activity.connect(peripheral.getPreipheralMAC());
    this.activity.config.setPeripheral(peripheral);
    MyActivity3.connectPeripheral(this.activity, peripheral);
    this.activity.popupWindow.dismiss();
  }
}
