/*
 * Runs as the alert's dismiss-button handler and works directly on AlarmAlartActivity's
 * package-visible fields. It reloads every reminder and acts only on the one whose id equals the
 * fired alarmId and whose status is 1. It stores the loaded list and the alarm manager back into
 * the activity.
 */
package com.garberia.util.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.temperature.remind.RemindMainActivity;
import com.garberia.util.dao.impl.RemindDaoImpl;
import com.garberia.util.entity.Remind;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * Dismiss button: stops sound and vibration, sets a five-minute follow-up for the fired reminder
 * when it is active and due today, then closes the alert.
 */
final class SnoozeAlarmListener implements OnClickListener {
	SnoozeAlarmListener(AlarmAlartActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (activity.ringPlayer != null) {
			activity.ringPlayer.release();
		}
		if (activity.vibrateMode == 1) {
			activity.vibrator.cancel();
		}
		

		activity.alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		activity.reminds = new RemindDaoImpl(activity).findAll();
		Log.v("test", "StartAlarmService::startAlarm**************闹钟个数:"+activity.reminds.size());
		
		for(Iterator iterator=activity.reminds.iterator();iterator.hasNext();){
			Remind remind = (com.garberia.util.entity.Remind) iterator.next();
			// Every other reminder is skipped, and so is this one if it has been switched off, in
			// which case no follow-up is set.
			if (remind.getStatus() == 1 && remind.getId() == activity.alarmId) {
				Intent alarmIntent = new Intent(activity,
						AlarmReceiver.class);
				alarmIntent.putExtra("id", activity.alarmId);
				Intent statistics = new Intent(activity,RemindMainActivity.class);
				statistics.putExtra("Onornet", false);
				// Request code alarmId is this reminder's own alarm, which has just gone off, so
				// the follow-up replaces it and leaves the other reminders' alarms set.
				PendingIntent sender = PendingIntent
						.getBroadcast(activity, activity.alarmId, alarmIntent,
								0);
				AlarmManager manager = activity.alarmManager;

				Log.v("test", "updateOrCloseAlarm");
				// Any alarm still pending for this reminder is dropped before the follow-up is
				// considered.
				manager.cancel(sender);
				alarmIntent.putExtra("id", remind.getId());
				String mRemindDays = remind.getDays();
				String mRemindDatetime = remind.getDatetime();

				ArrayList repeatWeekList = IntListParser.parseIntList(mRemindDays.split(","));
				ArrayList nextTimeList = IntListParser.parseIntList(mRemindDatetime.split(":"));
				Calendar calendar1 = Calendar.getInstance();
				// Five minutes from now, with seconds fixed at 5; Calendar is lenient, so at 14:58
				// the minute value 63 rolls over to 15:03:05.
				calendar1.set(calendar1.get(Calendar.YEAR),
						calendar1.get(Calendar.MONTH),
						calendar1.get(Calendar.DAY_OF_MONTH),
						calendar1.get(Calendar.HOUR_OF_DAY),
						calendar1.get(Calendar.MINUTE)+5, 5);
				/** Calendar的星期从周日=1开始，减1后周日为0 */
				int nowWeekday = calendar1.get(Calendar.DAY_OF_WEEK) - 1;
				Log.d("test", "按周::周" + nowWeekday);
				// A target five minutes ahead is always later than now, so the day list alone
				// decides whether the follow-up is set.
				if (repeatWeekList.contains(nowWeekday)
						&& calendar1.getTimeInMillis() > Calendar.getInstance()
								.getTimeInMillis()) {
					manager.set(AlarmManager.RTC_WAKEUP,
							calendar1.getTimeInMillis(), sender);
				} else {
					Log.d("test", "不是今天的提醒闹钟");
				}
				Log.d("test", "闹钟稍后提醒");
			}
		}

		
		activity.finish();
		Toast.makeText(activity, activity.getString(R.string.remind_feed_temperature), Toast.LENGTH_SHORT).show();
	}

	final AlarmAlartActivity activity;
}
