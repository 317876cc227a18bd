/*
 * Turns a fired reminder-alarm broadcast into the alert screen by forwarding its id extra to
 * AlarmAlartActivity.
 */
package com.garberia.util.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;

/**
 * 闹钟广播接收器，打开提醒界面
 * 
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Date nowTime = Calendar.getInstance().getTime();
		Log.v("test", "AlarmReceiver   nowTime:"
				+ nowTime.toLocaleString());
		Intent myIntent = new Intent(context, AlarmAlartActivity.class);
		Bundle extras = intent.getExtras();
		myIntent.putExtra("id", extras.getInt("id"));
		// A receiver context has no activity task, so starting an activity needs
		// FLAG_ACTIVITY_NEW_TASK; the broadcast must carry extras, or getExtras returns null.
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(myIntent);// 启动Activity

	}

}
