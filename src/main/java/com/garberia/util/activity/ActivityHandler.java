/*
 * Reacts to the activity's BLE control messages: code 1111 decides how to connect once a scan has
 * gathered peripherals, 1112 calls initBle and 1114 calls releaseBleFull, all working on the
 * activity's fields and the static scannedPeripherals list.
 */
package com.garberia.util.activity;

import android.os.Handler;
import android.os.Message;

import com.garberia.temperature.MainActivity;
import com.garberia.util.entity.Peripheral;

final class ActivityHandler extends Handler
{
  final MyActivity3 activity;

  ActivityHandler(MyActivity3 paramMyActivity3)
  {
    this.activity = paramMyActivity3;
  }

  @Override
  public final void dispatchMessage(Message paramMessage)
  {
    // The base dispatch runs first, so a message's own callback or handleMessage still runs before
    // the codes below.
    super.dispatchMessage(paramMessage);
    switch (paramMessage.what)
    {
    default:
    	break;
    case 1111:
    	// Code 1111 does nothing while the adapter is missing or off, or once the service is
    	// bound.
    	if (this.activity.bluetoothAdapter != null && this.activity.bluetoothAdapter.isEnabled())
        if (!this.activity.serviceBound)
        	// two or more devices found: show the list or scan again; a single device is connected directly
        	if (MyActivity3.scannedPeripherals.size() > 2 || MyActivity3.scannedPeripherals.size() == 2)
            {
              // With a launchState of 0 the list is shown; any other value calls initBle instead.
              if (MainActivity.launchState == 0)
              {
	            MyActivity3.bleState = 3;
            	this.activity.showDeviceList();
              }
            	else{
            		this.activity.initBle();
            	}
            }
        	else
        	{
        		MyActivity3.bleState = 3;
        		// With no peripherals scanned only bleState changes and nothing is connected.
        		if (MyActivity3.scannedPeripherals.size() == 1){
        			Peripheral peripheral = (Peripheral)MyActivity3.scannedPeripherals.get(0);
            		this.activity.deviceAddress = ((Peripheral)MyActivity3.scannedPeripherals.get(0)).getPreipheralMAC();
            		this.activity.config.setPeripheral(peripheral);
            		MyActivity3.connectPeripheral(this.activity, peripheral);
        			this.activity.connect(this.activity.deviceAddress);
        		}
        	}
    	break;
    case 1112:
          this.activity.initBle();
    	break;
    case 1114:
    	this.activity.releaseBleFull();
    	break;
    }
  }
}
