/*
 * Sets today's alarm for every active reminder, arranges for this service to be started again by a
 * repeating alarm, and then stops itself. All of this happens in onCreate. Each status-1 Remind
 * gets a broadcast PendingIntent to AlarmReceiver keyed by its id and goes to
 * AlarmScheduler.updateAlarm, which sets it only if today is one of its days and its time is still
 * ahead. A second PendingIntent to PlanStartReceiver fires from the coming midnight on, and each
 * firing restarts this service, so reminders get scheduled for the new day.
 */
package com.garberia.util.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.garberia.util.dao.impl.RemindDaoImpl;
import com.garberia.util.entity.Remind;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class StartAlarmService extends Service {
    private AlarmManager alarmManager;
    private List reminds;

    @Override
    public void onCreate() {
        Log.v("test", "StartAlarmService::onCreate()");
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        reminds = new RemindDaoImpl(this).findAll();
        Log.v("test", "StartAlarmService::startAlarm**************闹钟个数:"+reminds.size());
        Intent intent;
        PendingIntent sender;
        for (Iterator iterator = reminds.iterator(); iterator.hasNext();) {
            Remind mRemind = (Remind) iterator.next();
            if (mRemind.getStatus() == 1) {
                intent = new Intent(this, AlarmReceiver.class);
                intent.putExtra("id", mRemind.getId());
                Log.d("test", "intent" + intent);
                // The remind id as request code gives each reminder its own alarm, the one that
                // StopAlarmListener cancels.
                sender = PendingIntent.getBroadcast(this, mRemind.getId(), intent,
                        0);
                Log.d("test", "sender" + sender);
                AlarmScheduler.updateAlarm(alarmManager, intent, sender, mRemind);
                Log.d("test", "mRemind" + mRemind);
            }
        }
        
        Calendar calendar = Calendar.getInstance();
		// 86400000 ms is one day; adding it and then zeroing hour, minute and second gives the
		// next midnight, so a run on Tuesday at 15:20 yields Wednesday 00:00:00.
		calendar.setTimeInMillis(86400000+calendar.getTimeInMillis());
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), 0, 0,0);

		Log.d("test", "StartAlarmService::repeatAlarm**************:"
				+ calendar.getTime().toLocaleString());
		// A fixed request code with flags 0 gives back the same PendingIntent on each run, so
		// setRepeating replaces the earlier repeating alarm instead of adding another.
		PendingIntent sender2 = PendingIntent.getBroadcast(this, 0, new Intent(
				this, PlanStartReceiver.class), 0);
		
		// 180000 ms, so from midnight on PlanStartReceiver fires every three minutes and each
		// firing reruns this scheduling.
		int cycle = 3 * 60 * 1000;
		Log.d("test", "repeatAlarm：：时间：：3 * 60 * 1000");
		
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), cycle, sender2);
		// Stopping at once means the next startService creates the service again and onCreate runs
		// once more; onStart only logs.
		stopSelf();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Log.v("test", "StartAlarmService::onStart()");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        Log.v("test", "StartAlarmService::onDestroy()");
        super.onDestroy();
    }

}
