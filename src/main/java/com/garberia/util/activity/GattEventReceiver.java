/*
 * Turns the BLE service's GATT broadcasts into changes of the activity's shared state. A
 * connection sets bleState to 3, arriving data sets it to 2 and passes the bytes to parseFrames,
 * and discovered services go to handleServicesDiscovered. A disconnection sets bleState to 1 and
 * chooses between waiting, rescanning with a tone, or rescanning silently.
 */
package com.garberia.util.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

final class GattEventReceiver extends BroadcastReceiver
{
  final MyActivity3 activity;

  GattEventReceiver(MyActivity3 paramMyActivity3)
  {
    this.activity = paramMyActivity3;
  }

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    String str = paramIntent.getAction();
    if ("com.garberia.util.ble.ACTION_GATT_CONNECTED".equals(str))
    {
        Log.d("test", "BroadcastReceiver::ACTION_GATT_CONNECTED");
        MyActivity3.bleState = 3;
        this.activity.firstRun = false;
        this.activity.notifyEnabled = true;
    }
    else
    {
      if ("com.garberia.util.ble.ACTION_GATT_DISCONNECTED".equals(str))
        {
          Log.d("test", "BroadcastReceiver::ACTION_GATT_DISCONNECTED");
          // When enabled is true none of the three branches run; only ready and enabled are
          // cleared below.
          if (!MyActivity3.enabled)
          	if (activity.locked)
	      	{
	      		Message message = new Message();
	      		message.what = 4;
	      		MyActivity3.paused = true;
	      		// paused is set now and cleared by the posted task one second later; message 4
	      		// goes to the config handler, but no rescan starts while locked.
	      		this.activity.handler.postDelayed(new ScanFlagResetTask(this), 1000L);
	      		this.activity.config.getHandler().sendMessage(message);
	      		this.activity.notifyEnabled = false;
	      		MyActivity3.bleState = 1;
	      	}
	      	else if (!MyActivity3.ready)
	      	{
	      		Message message = new Message();
	      		message.what = 4;
	      		MyActivity3.paused = true;
	      		this.activity.handler.postDelayed(new DisconnectResetTask(this), 1000L);
	      		this.activity.config.getHandler().sendMessage(message);
	      		this.activity.notifyEnabled = false;
	      		MyActivity3.bleState = 1;
	      		this.activity.firstRun = true;
	      		this.activity.playDisconnectTone();
	      		MyActivity3.scannedPeripherals.clear();
	      		this.activity.initBle();
	      	}
        	else
        	{
        		// When ready was set the list is cleared and initBle rescans without the tone or
        		// the pause.
        		this.activity.notifyEnabled = false;
        		MyActivity3.bleState = 1;
        		MyActivity3.scannedPeripherals.clear();
        		this.activity.initBle();
        	}
          MyActivity3.ready = false;
          MyActivity3.enabled = false;
        }
        else
        {
        	if ("com.garberia.util.ble.ACTION_GATT_SERVICES_DISCOVERED".equals(str))
        	{
        		MyActivity3.handleServicesDiscovered(this.activity, this.activity.bleService.getSupportedGattServices());
        	}
        	else
        	{
        		if (!"com.garberia.util.ble.ACTION_DATA_AVAILABLE".equals(str))
	            return;
        		MyActivity3.bleState = 2;
        		this.activity.firstRun = false;
        		// The intent must carry extras; the byte array under that key is handed on as is.
        		MyActivity3.parseFrames(this.activity, paramIntent.getExtras().getByteArray("com.garberia.util.ble.EXTRA_DATA_BYTE"));
          }
        }
    }
  }
}
