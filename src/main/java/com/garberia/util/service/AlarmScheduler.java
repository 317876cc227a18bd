/*
 * Static helpers that turn a Remind's comma-separated weekdays and colon-separated time into a
 * one-shot wake-up alarm for today only.
 */
package com.garberia.util.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.garberia.util.entity.Remind;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 工具类
 * 
 */
public final class AlarmScheduler {

	/**
	 * Each piece is trimmed before conversion, so "1, 3" gives [1, 3]; a non-numeric piece throws
	 * NumberFormatException.
	 */
	public static ArrayList parseIntList(String[] values) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < values.length; i++)
			list.add(Integer.valueOf(values[i].trim()));
		return list;
	}

	/**
	 * Always cancels sender first, then sets it again only if the remind is active (status 1),
	 * today's weekday is listed and its time, with seconds fixed at 5, is still ahead. Example:
	 * days "1,2,3,4,5" and time "08:30" checked on a Wednesday at 07:00 give weekday 4-1=3, which
	 * is listed, so the alarm is set for 08:30:05; checked at 09:00 it stays cancelled.
	 */
	public static void updateAlarm(AlarmManager manager,
			Intent intent, PendingIntent sender, Remind remind) {
		Log.v("test", "updateOrCloseAlarm");
		manager.cancel(sender);
		intent.putExtra("id", remind.getId());
		if (remind.getStatus()==1) {
			String mRemindDays = remind.getDays();
			String mRemindDatetime = remind.getDatetime();
			
			ArrayList repeatWeekList = parseIntList(mRemindDays.split(","));

			ArrayList nextTimeList = parseIntList(mRemindDatetime.split(":"));
			Calendar calendar1 = Calendar.getInstance();
			calendar1.set(calendar1.get(Calendar.YEAR),
					calendar1.get(Calendar.MONTH),
					calendar1.get(Calendar.DAY_OF_MONTH),
					((Integer) nextTimeList.get(0)).intValue(),
					((Integer) nextTimeList.get(1)).intValue(), 5);
			/** Calendar的星期从周日=1开始，减1后周日为0 */
			int nowWeekday = calendar1.get(Calendar.DAY_OF_WEEK) - 1;

			Log.d("test", "按周::周" + nowWeekday);
			if (repeatWeekList.contains(nowWeekday)
					&& calendar1.getTimeInMillis() > Calendar.getInstance()
							.getTimeInMillis()) {
				manager.set(AlarmManager.RTC_WAKEUP,
						calendar1.getTimeInMillis(), sender);
			
			} else {
				Log.d("test", "不是今天的提醒闹钟");
			}

		}
	}
	
}
