/*
 * Counts Bluetooth audio connection-state and adapter state broadcasts in the activity's
 * retryCount and acts on a cycle of four. The first broadcast calls scanLeDevices(false), plays
 * the disconnect tone, sets locked and calls restartBle. The fourth, if the service is unbound and
 * bleState is 1, clears locked and calls reinitBle. Both broadcasts are handled the same way and
 * share one counter.
 */
package com.garberia.util.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ConnectionStateReceiver extends BroadcastReceiver
{
  final MyActivity3 activity;

  ConnectionStateReceiver(MyActivity3 paramMyActivity3)
  {
    this.activity = paramMyActivity3;
  }

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
	  String str = paramIntent.getAction();
    if ("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED".equals(str))
    {
      this.activity.retryCount = (1 + this.activity.retryCount);
      // Any open device popup is closed on every broadcast, whatever the count.
      if ((this.activity.popupWindow != null) && (this.activity.popupWindow.isShowing()))
        this.activity.popupWindow.dismiss();
      // Example: broadcasts one to three give counts 1, 2 and 3, of which only the first acts; the
      // fourth reinitializes when unbound in state 1, and either way the count returns to 0.
      if ((!this.activity.serviceBound) && (MyActivity3.bleState == 1) && (this.activity.retryCount == 4))
      {
        this.activity.locked = false;
        this.activity.active = true;
        this.activity.reinitBle();
        this.activity.retryCount = 0;
      }
      else if (this.activity.retryCount == 1)
      {
        this.activity.scanLeDevices(false);
        this.activity.firstRun = true;
        this.activity.playDisconnectTone();
        this.activity.locked = true;
        this.activity.restartBle();
      }
      // A fourth broadcast that found the service bound or another state starts the count again.
      if (this.activity.retryCount == 4)
        this.activity.retryCount = 0;
    }
    else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(str))
    {
    	this.activity.retryCount = (1 + this.activity.retryCount);
    	if ((this.activity.popupWindow != null) && (this.activity.popupWindow.isShowing()))
    	this.activity.popupWindow.dismiss();
    		if ((!this.activity.serviceBound) && (MyActivity3.bleState == 1) && (this.activity.retryCount == 4))
    		{
    			this.activity.locked = false;
    			this.activity.active = true;
    			this.activity.reinitBle();
    			this.activity.retryCount = (0);
    		}
    		else if (this.activity.retryCount == 1)
    		{
    			this.activity.scanLeDevices(false);
    			this.activity.firstRun = true;
    			this.activity.playDisconnectTone();
    			this.activity.locked = true;
    			this.activity.restartBle();
    		}
    		if (this.activity.retryCount == 4)
    			this.activity.retryCount = 0;
    }
  }
}
