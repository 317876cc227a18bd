/*
 * Target of the repeating alarm that StartAlarmService sets; each firing starts that service
 * again, which re-reads all reminders and sets today's alarms anew.
 */
package com.garberia.util.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;

public class PlanStartReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Date nowTime = Calendar.getInstance().getTime();
		Log.d("test", "PlanStartReceiver   nowTime:"
				+ nowTime.toLocaleString());
		// The explicit class decides which service starts, whatever the action string says.
		Intent start = new Intent("android.intent.action.RUN");
		start.setClass(context, StartAlarmService.class); 
		start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startService(start);
	}

}
