/*
 * Starts StartAlarmService once the device has booted, because AlarmManager alarms do not survive
 * a reboot and must be set again from the stored reminders.
 */
package com.garberia.util.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;

/**
 * 开机自启动接收器
 * 
 */
public class StartReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Date nowTime = Calendar.getInstance().getTime();
        Log.v("xxxxxx", "StartReceiver   nowTime:" + nowTime.toLocaleString());
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            Intent start = new Intent("android.intent.action.RUN");
            start.setClass(context, StartAlarmService.class); 
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startService(start);

        }

    }
}
