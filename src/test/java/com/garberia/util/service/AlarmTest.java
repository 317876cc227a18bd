/*
 * Reminders are saved straight into the database through RemindDaoImpl, then the app's own path
 * sets their alarms (the reminders tab or a boot broadcast, then StartAlarmService), and each
 * alarm is fired by hand from ShadowAlarmManager to open AlarmAlartActivity. The local time of day
 * is fixed by swapping the default time zone rather than the clock, so clockAt must run before any
 * reminder or Calendar is made, and restoreZone undoes it after each test. Every check compares
 * reminderAlarms, a map from reminder id to trigger second, with todayAt values.
 */
package com.garberia.util.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.temperature.remind.RemindMainActivity;
import com.garberia.testing.AppTestCase;
import com.garberia.util.dao.impl.RemindDaoImpl;
import com.garberia.util.entity.Remind;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/** The alarm screen and its buttons, and the alarms set again at boot. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest extends AppTestCase {
	/**
	 * Taken when the class loads, before any clockAt has changed the default.
	 */
	private static final TimeZone ZONE = TimeZone.getDefault();

	static {
		// ShadowAlarmManager starts every later test in the zone it first saw: it must see the real
		// one, not clockAt's.
		ShadowAlarmManager.reset();
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(ZONE);
	}

	/** Puts the local clock at hour:minute:00 now (and running), by choosing the time zone. */
	public static void clockAt(int hour, int minute) {
		long day = 24 * 3600L;
		// offset is how far the wanted time of day lies ahead of the UTC time of day now, wrapped
		// into one day, then folded into -12 h to +12 h. At 14:30:00 UTC for 10:00: (36000 - 52200
		// + 86400) % 86400 = 70200, above 43200, so -16200 s, a UTC-04:30 zone whose clock reads
		// 10:00:00.
		long offset = ((hour * 60 + minute) * 60L - System.currentTimeMillis() / 1000 % day + day) % day;
		TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset) * 1000, "Test"));
	}

	/** Today at hour:minute:05, local time, to the second (the app keeps the milliseconds of now). */
	public static long todayAt(int hour, int minute) {
		// Milliseconds of now are kept, so the result is cut to whole seconds to compare with
		// triggerAtTime / 1000.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 5);
		return c.getTimeInMillis() / 1000;
	}

	public static ShadowAlarmManager alarms(Context context) {
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	/** The reminder alarms set: the "id" each carries to AlarmReceiver, and its time in seconds. */
	public static Map<Integer, Long> reminderAlarms(Context context) {
		Map<Integer, Long> found = new TreeMap<Integer, Long>();
		// Only alarms aimed at AlarmReceiver count; one without an id reads -1, two with the same
		// id keep the later one, and the TreeMap orders entries by id.
		for (ScheduledAlarm alarm : alarms(context).getScheduledAlarms()) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			if (intent.getComponent().getClassName().equals(AlarmReceiver.class.getName())) {
				found.put(intent.getIntExtra("id", -1), alarm.triggerAtTime / 1000);
			}
		}
		return found;
	}

	/** Runs the service a started-service intent asks for, as the platform would. */
	public static void runStartedService(Context context) {
		// getNextStartedService removes the oldest queued start; create() runs onCreate only, not
		// onStartCommand.
		Intent service = shadowOf((Application) context).getNextStartedService();
		assertEquals(StartAlarmService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(StartAlarmService.class, service).create();
	}

	public static Remind remind(Context context, int type, String days, String time, int status) {
		// The DAO gives ids in save order from 1 in each test's database, and the tests name
		// reminders by them; type 1 shows the medicine title and type 0 the temperature one, days
		// lists weekdays 0 (Sunday) to 6, and status 1 is on, 0 off.
		Remind remind = new Remind();
		remind.setType(type);
		remind.setDays(days);
		remind.setDatetime(time);
		remind.setStatus(status);
		new RemindDaoImpl(context).save(remind);
		return remind;
	}

	/** Lets the alarm with this id go off, and opens the screen AlarmReceiver starts. */
	private AlarmAlartActivity fire(int id) {
		// Every scheduled alarm with this id fires; idle(10) then lets the receiver's work on the
		// main looper run before the started activity is read.
		for (ScheduledAlarm alarm : alarms(context).getScheduledAlarms()) {
			if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", -1) == id) {
				alarms(context).fireAlarm(alarm);
			}
		}
		idle(10);
		Intent started = shadowOf((Application) context).getNextStartedActivity();
		assertEquals(AlarmAlartActivity.class.getName(), started.getComponent().getClassName());
		// A receiver's context has no task of its own, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// Built from that very intent, so the screen gets the extras the receiver put in.
		return Robolectric.buildActivity(AlarmAlartActivity.class, started).setup().get();
	}

	@Test
	public void alarmScreenRingsAndItsButtonsSnoozeAndCancel() throws Exception {
		// 10:00, so 11:00, 12:00 and 13:00 are still ahead today.
		clockAt(10, 0);
		String all = "0,1,2,3,4,5,6";
		remind(context, 0, all, "11:00", 1);
		remind(context, 1, all, "12:00", 1);
		remind(context, 1, all, "13:00", 1);
		// An active reminder for another weekday, stored last, has no say in the snooze below.
		int tomorrow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7;
		remind(context, 1, String.valueOf(tomorrow), "14:00", 1);
		// The reminders tab lists them and sets the alarms through PlanStartReceiver.
		Robolectric.buildActivity(RemindMainActivity.class).setup();
		// The earliest alarm is fired, expected to be PlanStartReceiver's; its broadcast queues
		// StartAlarmService, which runStartedService then runs.
		alarms(context).fireAlarm(alarms(context).peekNextScheduledAlarm());
		idle(10);
		runStartedService(context);
		// Ids 1 to 3; id 4 belongs to another weekday, so it gets no alarm today.
		assertEquals(3, reminderAlarms(context).size());

		// The medicine reminder at 12:00 goes off: its title, today's date, the sound and vibration.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		AlarmAlartActivity screen = fire(2);
		assertEquals("Time for the medicine", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()),
				((TextView) screen.findViewById(R.id.date)).getText().toString());
		ShadowMediaPlayer player = shadowOf(screen.ringPlayer);
		assertEquals(R.raw.notify_default, player.getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		ShadowVibrator vibrator = shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
		assertTrue(vibrator.isVibrating());
		assertArrayEquals(new long[] {1000, 1000, 1000, 1000}, vibrator.getPattern());

		// Dismiss: stops both, and the same alarm comes again at the fifth minute from now, second 5.
		long click = System.currentTimeMillis() / 1000;
		screen.findViewById(R.id.dismiss).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
		assertFalse(vibrator.isVibrating());
		assertEquals("I will remind you again in 5 minutes.", ShadowToast.getTextOfLatestToast());
		Map<Integer, Long> set = reminderAlarms(context);
		long wait = set.get(2) - click;
		// A tap at 10:00:30 gives 10:05:05, 275 s later; a tap at second 0 gives 305 s and one at
		// second 59 gives 246 s, hence above 240 and at most 305.
		assertTrue(wait + " s", wait > 4 * 60 && wait <= 5 * 60 + 5);
		assertEquals(todayAt(11, 0), (long) set.get(1));
		assertEquals(todayAt(13, 0), (long) set.get(3));

		// It goes off again; Cancel turns it off and leaves the others.
		screen = fire(2);
		screen.findViewById(R.id.cancel).performClick();
		assertFalse(vibrator.isVibrating());
		assertTrue(screen.isFinishing());
		assertEquals("The reminder is off.", ShadowToast.getTextOfLatestToast());
		set = reminderAlarms(context);
		// Cancel removes only reminder 2's alarm.
		assertFalse(set.containsKey(2));
		assertEquals(todayAt(11, 0), (long) set.get(1));
		assertEquals(todayAt(13, 0), (long) set.get(3));

		// The other kind shows the other title.
		screen = fire(1);
		assertEquals("Time to take a temperature", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		screen.findViewById(R.id.cancel).performClick();
	}

	/** A second alarm reaching the open screen, then Dismiss: no call listener is left holding the screen. */
	@Test
	public void alarmScreenLeavesNoCallListener() throws Exception {
		clockAt(10, 0);
		remind(context, 0, "0,1,2,3,4,5,6", "11:00", 1);
		remind(context, 1, "0,1,2,3,4,5,6", "12:00", 1);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ActivityController<AlarmAlartActivity> screen = Robolectric.buildActivity(AlarmAlartActivity.class,
				new Intent(context, AlarmAlartActivity.class).putExtra("id", 1)).setup();
		// The shadow's private registration map is fetched once by reflection and checked again
		// below, so the test relies on the shadow changing that same map in place.
		Map<?, ?> listeners = ReflectionHelpers.getField(
				shadowOf((TelephonyManager) screen.get().getSystemService(Context.TELEPHONY_SERVICE)), "phoneStateRegistrations");
		assertEquals(1, listeners.size());
		// The second alarm reaches the same instance through onNewIntent; a count still at one
		// means no second listener was added.
		screen.newIntent(new Intent(context, AlarmAlartActivity.class).putExtra("id", 2));
		assertEquals(1, listeners.size());
		screen.get().findViewById(R.id.dismiss).performClick();
		assertTrue(screen.get().isFinishing());
		// Dismiss must unregister the listener, leaving the map empty.
		assertEquals(0, listeners.size());
	}

	@Test
	public void bootSetsTodaysAlarmsOfActiveReminders() throws Exception {
		clockAt(10, 0);
		// Today's 0-based weekday, Sunday being 0.
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
		// With today 5 the days read "5, 1", so a space after the comma must be accepted.
		remind(context, 1, today + ", " + (today + 3) % 7, "11:30", 1); // 1: today, ahead
		remind(context, 0, "0,1,2,3,4,5,6", "09:30", 1); // 2: already past
		remind(context, 1, String.valueOf((today + 1) % 7), "11:30", 1); // 3: not today
		remind(context, 1, "0,1,2,3,4,5,6", "11:30", 0); // 4: off
		remind(context, 0, "0,1,2,3,4,5,6", "23:59", 1); // 5: today, ahead
		// The boot broadcast is queued; idle(10) runs its receiver, which queues
		// StartAlarmService.
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle(10);
		runStartedService(context);

		Map<Integer, Long> set = reminderAlarms(context);
		// Only 1 and 5: 2 is past at 10:00, 3 is for another day and 4 is off.
		assertEquals(2, set.size());
		assertEquals(todayAt(11, 30), (long) set.get(1));
		assertEquals(todayAt(23, 59), (long) set.get(5));
		// and from next midnight every three minutes the service runs again
		ScheduledAlarm plan = null;
		// The last alarm with a repeat interval is taken; with none, plan stays null and the check
		// below fails on it.
		for (ScheduledAlarm alarm : alarms(context).getScheduledAlarms()) {
			if (alarm.interval > 0) {
				plan = alarm;
			}
		}
		assertEquals(PlanStartReceiver.class.getName(),
				shadowOf(plan.operation).getSavedIntent().getComponent().getClassName());
		assertEquals(3 * 60 * 1000L, plan.interval);
		// todayAt(0, 0) is today 00:00:05 in seconds; minus 5 gives midnight and plus 86400 the
		// next one.
		assertEquals(todayAt(0, 0) - 5 + 24 * 3600, plan.triggerAtTime / 1000);
	}
}
