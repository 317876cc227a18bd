/*
 * Robolectric tests that drive the reminders tab the way a user would. Each test opens
 * RemindMainActivity, clicks through to the add, update and day-choosing screens, and turns the
 * time and type wheels with synthesized touch drags. It then checks three things: the Remind rows
 * stored through RemindDaoImpl, the rows the tab lists, and the per-reminder alarms that exist
 * after the tab's scheduled alarm is fired. Tests share the tab controller, the today index and
 * the static MyActivity.dayStore, which is cleared before each test. openTab must run before
 * list() or alarmsSet() is used.
 */
package com.garberia.temperature.remind;

import static com.garberia.util.service.AlarmTest.alarms;
import static com.garberia.util.service.AlarmTest.clockAt;
import static com.garberia.util.service.AlarmTest.remind;
import static com.garberia.util.service.AlarmTest.reminderAlarms;
import static com.garberia.util.service.AlarmTest.runStartedService;
import static com.garberia.util.service.AlarmTest.todayAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.temperature.first.family.updateuser.wheel.WheelView;
import com.garberia.temperature.remind.adapter.RemindListAdapter;
import com.garberia.testing.AppTestCase;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dao.impl.RemindDaoImpl;
import com.garberia.util.entity.Remind;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The reminders tab: add, edit, switch off and on, delete; the time wheels around midnight. */
@RunWith(RobolectricTestRunner.class)
public class RemindTabTest extends AppTestCase {
	/**
	 * Read once when the class loads, so restoreZone can put the default zone back after each test
	 * whatever a helper changed.
	 */
	private static final TimeZone ZONE = TimeZone.getDefault();
	/**
	 * Set only by openTab; list() dereferences it, so tests call openTab first.
	 */
	private ActivityController<RemindMainActivity> tab;
	/**
	 * Weekday index with Sunday as 0 and Saturday as 6, the same numbering as the names array and
	 * the stored days strings.
	 */
	private int today;

	@Before
	public void atTen() throws Exception {
		clockAt(10, 0);
		// Calendar.DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives the index: a Tuesday
		// reads 3 and becomes 2.
		today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
		// dayStore is static and outlives each activity, so days chosen in one test would
		// otherwise carry into the next.
		MyActivity.dayStore.setSelectedDays(null);
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(ZONE);
	}

	/**
	 * Drags a wheel by whole rows (up: later items), slowly enough not to fling. The time wheels'
	 * rows are two text heights, which only their package-private getItemHeight tells.
	 */
	public static void drag(View wheel, int items) throws Exception {
		// Fallback for wheels that are not a WheelView: one fifth of the wheel's height is taken
		// as a row.
		int rowHeight = wheel.getHeight() / 5;
		if (wheel instanceof WheelView) {
			// getItemHeight is not public, so reflection is the only way to read the true row
			// height.
			Method height = WheelView.class.getDeclaredMethod("getItemHeight");
			height.setAccessible(true);
			rowHeight = (Integer) height.invoke(wheel);
		}
		long t = SystemClock.uptimeMillis();
		// The finger starts at the centre and moves up by items rows; a negative count moves it
		// down. With 40 px rows, items 2 ends 80 px higher.
		float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, to = y - items * rowHeight;
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// The move lands at 500 ms and the release comes at 1500 ms at the same spot, so the
		// finger rests a full second and the wheel sees no fling velocity.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, to, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, to, 0));
		// Lets the wheel settle on its row before the caller reads the value.
		idle(1000);
	}

	static String text(View view) {
		// Fails with ClassCastException when the view is not a TextView.
		return ((TextView) view).getText().toString();
	}

	/** The tab as the user opens it; a sandbox's first screen may take long, so the clock is put back to 10:00. */
	private RemindMainActivity openTab() {
		// setup() takes the activity through create, start and resume, so its lists are filled
		// when this returns.
		tab = Robolectric.buildActivity(RemindMainActivity.class).setup();
		clockAt(10, 0);
		return tab.get();
	}

	/** The screen the last one started, built as the platform would; the one below it pauses. */
	private <T extends Activity> ActivityController<T> next(Class<T> type, Activity from, ActivityController<?> below) {
		// The calling screen is paused first, which matches the platform's order; callers resume
		// it themselves when they come back.
		below.pause();
		// getNextStartedActivity consumes the intent, so successive calls pick up started screens
		// in order.
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
	}

	/** Unticks on the day list every weekday but the given ones, then goes back. */
	private void chooseDays(Activity from, ActivityController<?> below, int... keep) {
		ActivityController<ChooseAlarmDaysActivity> choose = next(ChooseAlarmDaysActivity.class, from, below);
		ListView list = (ListView) choose.get().findViewById(R.id.day_list);
		// Assumes every day starts ticked, so each click unticks one. With keep {1, 3}, days 0, 2,
		// 4, 5 and 6 are clicked.
		for (int day = 0; day < 7; day++) {
			boolean kept = false;
			for (int k : keep) {
				kept |= k == day;
			}
			if (!kept) {
				shadowOf(list).performItemClick(day);
			}
		}
		// Resuming the screen below after back is what makes it read the chosen days into its day
		// row.
		choose.get().findViewById(R.id.back_btn).performClick();
		below.resume();
	}

	/** The tab's single or repeat list: one row per reminder. */
	private ViewGroup list(int id) {
		// Rows show the database only as of the tab's last load, so tests resume the tab after
		// saving.
		return (ViewGroup) tab.get().findViewById(id);
	}

	/** Runs what the tab's PlanStartReceiver alarm starts: the alarms of today's reminders. */
	private void alarmsSet() {
		// Fires whichever alarm is due first, which these tests take to be the tab's scheduling
		// alarm.
		alarms(context).fireAlarm(alarms(context).peekNextScheduledAlarm());
		// Gives the broadcast time to run before the service it started is executed.
		idle(10);
		runStartedService(context);
	}

	@Test
	public void addRepeatingReminder() throws Exception {
		RemindMainActivity main = openTab();
		assertEquals(View.VISIBLE, main.findViewById(R.id.remind_empty_layout).getVisibility());
		main.findViewById(R.id.add_remind).performClick();
		ActivityController<AddRemindActivity> add = next(AddRemindActivity.class, main, tab);
		AddRemindActivity screen = add.get();
		// Defaults of a new reminder; the time comes from the 10:00 clock.
		assertEquals("Once", text(screen, R.id.type_value));
		assertEquals("Every day", text(screen, R.id.day_value));
		assertEquals("10:00", text(screen, R.id.time_value));

		// One row up on the type wheel moves it from Once to Repeating.
		drag(screen.findViewById(R.id.wheel_single_label), 1);
		assertEquals("Repeating", text(screen, R.id.type_value));
		screen.findViewById(R.id.day_row).performClick();
		// Two days after today, wrapping past Saturday: a Friday (5) gives Sunday (0). That wrap
		// is why the expected text uses min and max, because days are listed in index order, as in
		// "Sunday,Friday".
		int other = (today + 2) % 7;
		chooseDays(screen, add, today, other);
		String[] names = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
		assertEquals(names[Math.min(today, other)] + "," + names[Math.max(today, other)], text(screen, R.id.day_value));
		screen.findViewById(R.id.time_row).performClick();
		// Hour 10 becomes 11 and minute 00 moves 30 rows to 30, giving 11:30.
		drag(screen.findViewById(R.id.TimeSelectHourViewID), 1);
		drag(screen.findViewById(R.id.TimeSelectMinuteViewID), 30);
		assertEquals("11:30", text(screen, R.id.time_value));
		// The menu button saves the reminder and closes the screen.
		screen.findViewById(R.id.menu_btn).performClick();
		assertTrue(screen.isFinishing());

		List saved = new RemindDaoImpl(context).findAll();
		assertEquals(1, saved.size());
		Remind remind = (Remind) saved.get(0);
		// Type 1 is repeating; the stored days are separated by comma and space, unlike the shown
		// text.
		assertEquals(1, remind.getType());
		assertEquals(Math.min(today, other) + ", " + Math.max(today, other), remind.getDays());
		assertEquals("11:30", remind.getDatetime());
		assertEquals(1, remind.getStatus());

		// Resuming reloads the tab, which swaps the empty layout for the lists.
		tab.resume();
		assertEquals(View.VISIBLE, main.findViewById(R.id.remind_content_layout).getVisibility());
		View row = list(R.id.remind_repeat_listview).getChildAt(0);
		assertEquals("11:30", ((TextView) row.findViewById(R.id.id_time_text)).getText().toString());
		assertEquals("AM", ((TextView) row.findViewById(R.id.id_period_text)).getText().toString());
		alarmsSet();
		// Today is among the chosen days and 11:30 is still ahead of 10:00, so the alarm is today
		// at 11:30.
		assertEquals(todayAt(11, 30), (long) reminderAlarms(context).get(remind.getId()));
	}

	@Test
	public void editReminder() throws Exception {
		// The first inserted reminder gets id 1, which findById(1) relies on below.
		remind(context, 1, "0,1,2,3,4,5,6", "11:00", 1);
		openTab();
		list(R.id.remind_repeat_listview).getChildAt(0).findViewById(R.id.item_click_area).performClick();
		ActivityController<UpdateRemindActivity> edit = next(UpdateRemindActivity.class, tab.get(), tab);
		UpdateRemindActivity screen = edit.get();
		assertEquals("Repeating", text(screen, R.id.type_value));
		assertEquals("Every day", text(screen, R.id.day_value));
		assertEquals("11:00", text(screen, R.id.time_value));

		screen.findViewById(R.id.time_row).performClick();
		// Moving the period from AM to PM turns 11:00 into 23:00; 15 minute rows then give 23:15.
		drag(screen.findViewById(R.id.TimeSelectPeriodViewID), 1);
		drag(screen.findViewById(R.id.TimeSelectMinuteViewID), 15);
		assertEquals("23:15", text(screen, R.id.time_value));
		screen.findViewById(R.id.type_row).performClick();
		// One row down takes the type back to Once.
		drag(screen.findViewById(R.id.wheel_single_label), -1);
		assertEquals("Once", text(screen, R.id.type_value));
		screen.findViewById(R.id.day_row).performClick();
		chooseDays(screen, edit, today);
		screen.findViewById(R.id.menu_btn).performClick();
		assertTrue(screen.isFinishing());

		Remind remind = new RemindDaoImpl(context).findById(1);
		assertEquals(0, remind.getType());
		// A single chosen day is stored as its bare index.
		assertEquals(String.valueOf(today), remind.getDays());
		assertEquals("23:15", remind.getDatetime());
		tab.resume();
		// A once reminder is listed in the single list, not the repeat one.
		View row = list(R.id.remind_single_listview).getChildAt(0);
		assertEquals("23:15", ((TextView) row.findViewById(R.id.id_time_text)).getText().toString());
		assertEquals("PM", ((TextView) row.findViewById(R.id.id_period_text)).getText().toString());
		alarmsSet();
		assertEquals(todayAt(23, 15), (long) reminderAlarms(context).get(1));
	}

	@Test
	public void switchOffAndOnThenDelete() throws Exception {
		remind(context, 1, "0,1,2,3,4,5,6", "11:00", 1);
		remind(context, 1, "0,1,2,3,4,5,6", "12:00", 1);
		openTab();
		alarmsSet();
		assertEquals(2, reminderAlarms(context).size());

		// Row 0 is the 11:00 reminder with id 1, since rows follow insertion order here.
		View toggle = list(R.id.remind_repeat_listview).getChildAt(0).findViewById(R.id.id_item_check);
		toggle.performClick();
		assertEquals(0, new RemindDaoImpl(context).findById(1).getStatus());
		// Switching off cancels only that reminder's alarm; the map is keyed by reminder id.
		assertEquals("{2=" + todayAt(12, 0) + "}", reminderAlarms(context).toString());
		toggle.performClick();
		assertEquals(1, new RemindDaoImpl(context).findById(1).getStatus());
		assertEquals("{1=" + todayAt(11, 0) + ", 2=" + todayAt(12, 0) + "}", reminderAlarms(context).toString());

		// A long click on row 1, the 12:00 reminder with id 2, asks for confirmation before
		// deleting.
		list(R.id.remind_repeat_listview).getChildAt(1).findViewById(R.id.item_click_area).performLongClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("Delete this reminder?", text(confirm.findViewById(R.id.alert_dialog_message)));
		confirm.findViewById(R.id.alert_btn_confirm).performClick();
		assertEquals("The reminder was deleted.", ShadowToast.getTextOfLatestToast());
		assertEquals(null, new RemindDaoImpl(context).findById(2));
		// The list drops the row at once, without the tab being resumed.
		assertEquals(1, list(R.id.remind_repeat_listview).getChildCount());
		assertEquals("{1=" + todayAt(11, 0) + "}", reminderAlarms(context).toString());
	}

	/** Hour 0 is AM "12" on the wheels, both ways, when adding and when editing. */
	@Test
	public void timeWheelsAtMidnight() throws Exception {
		remind(context, 0, "0,1,2,3,4,5,6", "00:45", 1);
		openTab();
		// The clock moves after the tab opens, so the add screen starts from 00:20 rather than
		// 10:00.
		clockAt(0, 20);
		tab.get().findViewById(R.id.menu_btn).performClick();
		ActivityController<AddRemindActivity> add = next(AddRemindActivity.class, tab.get(), tab);
		add.get().findViewById(R.id.time_row).performClick();
		String shown = text(add.get(), R.id.time_value);
		// Only the hour is fixed; the minute is read back from the screen, so the check does not
		// depend on it.
		assertTrue(shown, shown.startsWith("00:"));
		drag(add.get().findViewById(R.id.TimeSelectMinuteViewID), 1);
		// The expected minute is the shown one plus one, padded to two digits: 00:20 becomes
		// 00:21.
		assertEquals("00:" + new DecimalFormat("00").format(Integer.parseInt(shown.substring(3)) + 1),
				text(add.get(), R.id.time_value));
		// Goes back without saving, so the tab still holds only the 00:45 reminder.
		add.get().findViewById(R.id.back_btn).performClick();
		tab.resume();

		list(R.id.remind_single_listview).getChildAt(0).findViewById(R.id.item_click_area).performClick();
		UpdateRemindActivity edit = next(UpdateRemindActivity.class, tab.get(), tab).get();
		edit.findViewById(R.id.time_row).performClick();
		drag(edit.findViewById(R.id.TimeSelectMinuteViewID), 1);
		// The stored 00:45 loads onto the wheels and one minute row gives 00:46, so hour 0
		// survives the round trip.
		assertEquals("00:46", text(edit, R.id.time_value));
	}

	/** Hour 12 is PM "12" on the wheels, and AM "12" is hour 0, as the list reads them. */
	@Test
	public void timeWheelsAtNoon() throws Exception {
		openTab();
		clockAt(12, 20);
		tab.get().findViewById(R.id.menu_btn).performClick();
		AddRemindActivity add = next(AddRemindActivity.class, tab.get(), tab).get();
		add.findViewById(R.id.time_row).performClick();
		String shown = text(add, R.id.time_value);
		assertTrue(shown, shown.startsWith("12:"));
		WheelView period = add.findViewById(R.id.TimeSelectPeriodViewID);
		// Period row 1 is PM, and hour row 11 is the label "12", because the rows run from 1 to
		// 12.
		assertEquals(1, period.getCurrentItem());
		assertEquals(11, ((WheelView) add.findViewById(R.id.TimeSelectHourViewID)).getCurrentItem());
		// Switching to AM with "12" still on the hour wheel gives hour 0, so 12:20 reads 00:20.
		drag(period, -1);
		assertEquals("00" + shown.substring(2), text(add, R.id.time_value));
		drag(period, 1);
		assertEquals(shown, text(add, R.id.time_value));
	}

	/**
	 * The interval type (type 2, not on the type wheel): the chosen interval stays when the screen
	 * comes back, whatever the day list left, and its start may be any time up to now.
	 */
	@Test
	public void intervalTypeKeepsItsIntervalAndTakesEarlierStart() throws Exception {
		openTab();
		clockAt(12, 30);
		tab.get().findViewById(R.id.add_remind).performClick();
		ActivityController<AddRemindActivity> add = next(AddRemindActivity.class, tab.get(), tab);
		AddRemindActivity screen = add.get();
		screen.findViewById(R.id.day_row).performClick();
		// Leaves Monday and Wednesday in the day store, so the interval has to hold against a
		// stale day list.
		chooseDays(screen, add, 1, 3);
		// Interval is not offered on the type wheel, so the type text is set directly.
		screen.valueViews[0].setText(screen.getString(R.string.docandmysoft_alarm_interval));
		// With the interval type the day row shows the interval, which starts at 10.
		assertEquals("10", text(screen, R.id.day_value));
		screen.findViewById(R.id.day_row).performClick();
		idle(100);
		// One row past 10 on the interval wheel is 30.
		drag(screen.findViewById(R.id.wheel_single_label_bg), 1);
		assertEquals("30", text(screen, R.id.day_value));
		// Resumed once with days 1 and 3 still stored and once after clearing them; the interval
		// stays 30 both times.
		add.pause().resume();
		assertEquals("30", text(screen, R.id.day_value));
		MyActivity.dayStore.setSelectedDays(null);
		add.pause().resume();
		assertEquals("30", text(screen, R.id.day_value));

		String now = text(screen, R.id.time_value);
		// For this type the time value is a date followed by the time, and at 12:30 its hour part
		// reads 12.
		assertTrue(now, now.endsWith(" 12:" + now.substring(now.length() - 2)));
		screen.findViewById(R.id.time_row).performClick();
		// PM to AM and then hour "12" to "11" gives 11 AM, one hour before now, with the date and
		// minutes unchanged: "… 12:30" becomes "… 11:30".
		drag(screen.findViewById(R.id.TimeSelectPeriodViewID), -1);
		drag(screen.findViewById(R.id.TimeSelectHourViewID), -1);
		String start = now.substring(0, now.length() - 5) + "11" + now.substring(now.length() - 3);
		assertEquals(start, text(screen, R.id.time_value));
		screen.findViewById(R.id.menu_btn).performClick();
		Remind remind = (Remind) new RemindDaoImpl(context).findAll().get(0);
		assertEquals(2, remind.getType());
		assertEquals("30", remind.getDays());
		// The stored start keeps the date as well as the time.
		assertEquals(start, remind.getDatetime());

		// a start of 00:15 is AM "12" on the wheels
		screen.timeWheel.setTime(now.substring(0, now.length() - 5) + "00:15");
		// Hour row 11 is "12" and period row 0 is AM, so 00:15 shows as 12 AM.
		assertEquals(11, ((WheelView) screen.findViewById(R.id.TimeSelectHourViewID)).getCurrentItem());
		assertEquals(0, ((WheelView) screen.findViewById(R.id.TimeSelectPeriodViewID)).getCurrentItem());
	}

	/** A type 2 (interval) reminder's row names its interval; the tab lists no type 2, so the row is built here. */
	@Test
	public void intervalReminderRowShowsItsInterval() throws Exception {
		RemindMainActivity main = openTab();
		Remind remind = remind(context, 2, "30", "2024-05-06 08:30", 1);
		// With a null convertView the adapter inflates a fresh row for the single reminder.
		View row = new RemindListAdapter(main, List.of(remind), main).getView(0, null, null);
		// The days cell shows the interval label with the stored value rather than weekday names.
		assertEquals("Interval , 30", text(row.findViewById(R.id.id_days_text)));
		// Only the time part of the stored date and time is shown.
		assertEquals("08:30", text(row.findViewById(R.id.id_time_text)));
	}
}
