/*
 * Tests the records tab against a live test server. Each test logs one member in and adds family
 * members, plus readings and events sent through the same Sync call another phone would make. It
 * then starts the app from LoadPage so the start-up sync runs, opens RecordMainActivity, and reads
 * the week strip, the day curve and the event list. Sync tasks inside MainActivity are reached by
 * reflection and run on the test thread, and drawing views are checked through Robolectric's
 * legacy canvas and path shadows. member must run first, because account reads the login it
 * stores.
 */
package com.garberia.temperature.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garberia.temperature.LoadPage;
import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.temperature.first.family.updateuser.wheel.WheelView;
import com.garberia.temperature.record.adapter.MonthGridAdapter;
import com.garberia.temperature.record.adapter.RecordState;
import com.garberia.temperature.record.view.RecordBTView;
import com.garberia.temperature.record.view.RecordCurveView;
import com.garberia.temperature.remind.RemindTabTest;
import com.garberia.testing.AppTestCase;
import com.garberia.util.DateUtils;
import com.garberia.util.DisplayUtil;
import com.garberia.util.config.Config;
import com.garberia.util.dao.impl.EventDaoImpl;
import com.garberia.util.dao.impl.TempDaoImpl;
import com.garberia.util.db.BtDatabaseHelper;
import com.garberia.util.entity.BT_Event;
import com.garberia.util.entity.Temp;
import com.garberia.util.net.ApiClient;
import com.garberia.util.sync.SyncPayloads;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLegacyPath;
import org.robolectric.shadows.ShadowPath;
import org.robolectric.shadows.ShadowToast;

/** The records tab: week strip and day curve, adding and deleting events, background sync. */
@RunWith(RobolectricTestRunner.class)
public class RecordTabTest extends AppTestCase {
	/**
	 * Login of the phone's member, set by member(). account() reads its clientKey and id for every
	 * server call.
	 */
	private JSONObject member;
	private MainActivity main;
	private ActivityController<RecordMainActivity> tab;

	@After
	public void clearStatics() throws Exception {
		// The picked date and day are static and would otherwise carry one test's selection into
		// the next; the sync retry count is reset for the same reason.
		reset(RecordMainActivity.class, "selectedDate", null);
		reset(RecordState.class, "selectedDay", null);
		SyncPayloads.retryCount.set(0);
	}

	/** A member logged in on this phone with the given family members on the server; returns their ids. */
	private int[] member(String... names) throws Exception {
		member = loggedIn("13900000071");
		int[] ids = new int[names.length];
		for (int i = 0; i < names.length; i++) {
			// AddFamily answers with the new family_id. Ids come back in the order of the names,
			// so ids[0] belongs to the first name given.
			ids[i] = new JSONObject(ApiClient.request("AddFamily", account("infoJson", "{\"name\":\"" + names[i]
					+ "\",\"birthday\":\"2012-01-01\",\"height\":90,\"gender\":1,\"weight\":13.5}"))).getJSONObject("data")
					.getInt("family_id");
		}
		return ids;
	}

	private Map<String, Object> account(Object... more) throws Exception {
		// clientKey and memberId are put after the given pairs, so they replace any pair with the
		// same key.
		Map<String, Object> map = params(more);
		map.put("clientKey", member.getString("clientKey"));
		map.put("memberId", member.getInt("id"));
		return map;
	}

	/** Sync from another phone of the member; with no records it lists all the server holds. */
	private JSONArray otherPhoneSync(String list, String... records) throws Exception {
		// With timestamp "0", the answer lists every record of that kind the server holds,
		// including the ones just sent.
		String data = "{\"timestamp\":\"0\",\"" + list + "\":[" + String.join(",", records) + "]}";
		return new JSONObject(ApiClient.request("Sync", account("data", data))).getJSONObject("data").getJSONArray(list);
	}

	private static List<String> ids(JSONArray records, String key) throws Exception {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < records.length(); i++) {
			ids.add(records.getJSONObject(i).getString(key));
		}
		return ids;
	}

	private static String temp(String id, int familyId, String date, double value) {
		// Every reading is on part 1 and not deleted, and its created and updated dates equal its
		// record date.
		return "{\"temp_id\":\"" + id + "\",\"family_id\":" + familyId + ",\"part\":1,\"temp\":" + value + ",\"record_date\":\""
				+ date + "\",\"created_date\":\"" + date + "\",\"updated_date\":\"" + date + "\",\"is_deleted\":false}";
	}

	private static String event(String id, int familyId, int type, String date) {
		return "{\"temp_event_id\":\"" + id + "\",\"family_id\":" + familyId + ",\"temp_event\":" + type + ",\"record_date\":\""
				+ date + "\",\"created_date\":\"" + date + "\",\"updated_date\":\"" + date + "\",\"is_deleted\":false}";
	}

	private static String day(int offset) {
		// An offset of -7 gives the same weekday a week ago, in the day format used at the start
		// of record dates.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, offset);
		return DateUtils.formatDay(calendar.getTime());
	}

	/** The app started as the user starts it (splash, then the tabs) and its start-up load done. */
	private void startApp() throws Exception {
		LoadPage page = Robolectric.buildActivity(LoadPage.class).setup().get();
		// idle(2100) lets LoadPage's delayed start run, and MainActivity is built from the intent
		// it started.
		idle(2100);
		main = Robolectric.buildActivity(MainActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
		// The temp sync date reads 1970-01-01 00:00:00 until the start-up sync records one, so
		// waiting for a change waits for that sync.
		waitFor(() -> !"1970-01-01 00:00:00".equals(DisplayUtil.getTempSyncDate(context)));
	}

	/** The records tab, as the tab host starts it. */
	private RecordMainActivity openRecords() throws Exception {
		// The intent is made with MainActivity as its context, as the tab host makes it. The month
		// adapter appears later, hence the wait.
		tab = Robolectric.buildActivity(RecordMainActivity.class, new Intent(main, RecordMainActivity.class)).setup();
		RecordMainActivity records = tab.get();
		waitFor(() -> records.monthAdapter != null);
		return records;
	}

	private static GridView strip(RecordMainActivity records) {
		// The flipper holds the strip's pages, and only its current view is searched.
		return (GridView) records.flipper.getCurrentView().findViewById(R.id.calendar_grid);
	}

	/** The day cell of the visible week showing the given day (offset from today), or null. */
	private static TextView cell(RecordMainActivity records, int offset) {
		GridView grid = strip(records);
		// Cells show the day of the month with no leading zero: a day part of "05" is looked up as
		// "5". Only the visible week is searched, so a day outside it gives null.
		String label = day(offset).substring(8).replaceFirst("^0", "");
		for (int i = 0; i < grid.getChildCount(); i++) {
			TextView text = grid.getChildAt(i).findViewById(R.id.textview_item_month);
			if (text.getText().toString().equals(label)) {
				return text;
			}
		}
		return null;
	}

	private boolean shows(TextView cell, int drawable) {
		Drawable background = cell.getBackground();
		// Drawables are compared by constant state, because each getDrawable call gives a new
		// object for the same resource.
		return background != null
				&& background.getConstantState() == context.getResources().getDrawable(drawable).getConstantState();
	}

	private static List<String> events(RecordMainActivity records) {
		List<String> rows = new ArrayList<String>();
		// Only rows present as children are read, each as "title time", e.g. "Medicine 08:30".
		for (int i = 0; i < records.eventListAdapter.getChildCount(); i++) {
			View row = records.eventListAdapter.getChildAt(i);
			rows.add(((TextView) row.findViewById(R.id.deleterecordTitle)).getText() + " "
					+ ((TextView) row.findViewById(R.id.deleterecordTime)).getText());
		}
		return rows;
	}

	/** A finger moved across the week strip, to the right (towards earlier weeks) or to the left. */
	private static void swipe(RecordMainActivity records, boolean toRight) {
		View strip = records.findViewById(R.id.linearLayout);
		int[] at = new int[2];
		strip.getLocationInWindow(at);
		// y is the strip's vertical middle in window coordinates, the same space the activity's
		// touch events use.
		float y = at[1] + strip.getHeight() / 2;
		// The finger runs from 20% to 80% of the width (or back) in five moves 20 ms apart, and
		// lifts at 110 ms.
		float from = strip.getWidth() * (toRight ? 0.2F : 0.8F);
		float to = strip.getWidth() * (toRight ? 0.8F : 0.2F);
		long t = SystemClock.uptimeMillis();
		records.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
		for (int i = 1; i <= 5; i++) {
			records.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y, 0));
		}
		records.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, y, 0));
		idle(100);
	}

	/** Turns a wheel by hand to the given item (over another item first when it rests there already). */
	private static void turn(WheelView wheel, int item) throws Exception {
		// A wheel already on the item would get no drag, so it is first moved to item + 1 and then
		// dragged back by -1.
		if (wheel.getCurrentItem() == item) {
			turn(wheel, item + 1);
		}
		RemindTabTest.drag(wheel, item - wheel.getCurrentItem());
		assertEquals(item, wheel.getCurrentItem());
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField searches only the object's own class, so the field must be declared
		// there, not in a superclass.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void weekStripFlagsReadingDaysPagesBySwipeAndDrawsPickedDay() throws Exception {
		int[] family = member("Tom", "Jerry");
		String lastWeek = day(-7);
		// a day of the same week (weeks start on Sunday)
		int jerryDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? -6 : -8;
		// Tom gets three readings last week (08:00, 08:03, 09:00) and one today; Jerry gets one
		// reading in last week.
		otherPhoneSync("temp", temp("t1", family[0], lastWeek + " 08:00:00", 36.5), temp("t2", family[0], lastWeek + " 08:03:00", 36.9),
				temp("t3", family[0], lastWeek + " 09:00:00", 38.1), temp("t4", family[0], day(0) + " 07:00:00", 36.6),
				temp("j1", family[1], day(jerryDay) + " 10:00:00", 37.0));
		otherPhoneSync("temp_event", event("e1", family[0], 2, lastWeek + " 08:30:00"));
		// The unit is set to ℉ before start-up, so the chart title must carry it.
		DisplayUtil.saveUnit(context, "°F");
		startApp();

		RecordMainActivity records = openRecords();
		assertEquals("Tom", ((TextView) records.findViewById(R.id.butten_family_fancyname)).getText().toString());
		assertEquals("Temperature (°F)", ((TextView) records.findViewById(R.id.record_paint_view_title)).getText().toString());
		// today is picked when the tab opens
		assertTrue(shows(cell(records, 0), R.drawable.circle));

		// Swiping right pages to the week before, where last week's cell is flagged for Tom's
		// readings.
		swipe(records, true);
		assertTrue(shows(cell(records, -7), R.drawable.has_follow));
		// Jerry's reading day is not Tom's
		assertNull(cell(records, jerryDay).getBackground());
		GridView grid = strip(records);
		// The cell's TextView sits two levels under the grid's child, and that child's index is
		// the position clicked.
		int position = grid.indexOfChild((View) cell(records, -7).getParent().getParent());
		grid.performItemClick(grid.getChildAt(position), position, 0);
		// Clicking the day loads Tom's three readings for it; the chart must hold the very same
		// list.
		waitFor(() -> records.temps.size() == 3);
		idle(100);
		assertEquals(records.temps, field(records.chartView, "temps"));
		// a new curve starts at the reading that comes 57 minutes after the one before it
		assertEquals(List.of(2), field(records.chartView, "splitPoints"));
		assertEquals(List.of("Medicine 08:30"), events(records));
		assertTrue(shows(cell(records, -7), R.drawable.circle));

		// Swiping left returns to this week. Today is no longer the picked day, so it shows the
		// reading flag instead.
		swipe(records, false);
		assertTrue(shows(cell(records, 0), R.drawable.has_follow));
	}

	@Test
	public void addedEventIsSyncedStoredAndListed() throws Exception {
		int[] family = member("Tom");
		startApp();
		RecordMainActivity records = openRecords();

		records.findViewById(R.id.saveButton).performClick();
		// Save opens a popup of event kinds; the feeding entry starts the add screen with the
		// intent checked next.
		PopupWindow popup = shadowOf((Application) context).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.texteve_feed).performClick();
		Intent intent = shadowOf(records).getNextStartedActivity();
		AddEventTimeMainActivity add = Robolectric.buildActivity(AddEventTimeMainActivity.class, intent).setup().get();
		// 1 AM, 00 minutes
		turn((WheelView) add.findViewById(R.id.TimeSelectPeriodViewID), 0);
		turn((WheelView) add.findViewById(R.id.TimeSelectHourViewID), 0);
		turn((WheelView) add.findViewById(R.id.TimeSelectMinuteViewID), 0);
		// while the server cannot be reached, saving fails and stores nothing
		int port = server.getPort();
		server.stop();
		add.findViewById(R.id.secondary_btn).performClick();
		waitFor(() -> "Saving failed. Please check your network.".equals(loadingText()));
		// After the failed save, nothing may be stored locally.
		assertTrue(new EventDaoImpl(context).findByDate("1970-01-01 00:00:00").isEmpty());
		server.start(port);
		pause();
		add.findViewById(R.id.secondary_btn).performClick();
		// The second save succeeds, and the server then holds exactly one event.
		waitFor(() -> otherPhoneSync("temp_event").length() == 1);
		// the screen closes 1 s after the app has taken the server's answer
		waitFor(() -> {
			idle(100);
			return add.isFinishing();
		});

		JSONObject sent = otherPhoneSync("temp_event").getJSONObject(0);
		// The sent event belongs to Tom, has type 1 (the Feeding kind picked from the popup), and
		// is dated today at 01:00.
		assertEquals(family[0], sent.getInt("family_id"));
		assertEquals(1, sent.getInt("temp_event"));
		assertEquals(day(0) + " 01:00", sent.getString("record_date"));
		// The list is rebuilt on resume, which shows the new row.
		tab.pause().resume();
		idle(100);
		assertEquals(List.of("Feeding 01:00"), events(records));
	}

	@Test
	public void withoutFamilyMemberAddingAsksForOne() throws Exception {
		member();
		startApp();
		RecordMainActivity records = openRecords();
		records.findViewById(R.id.saveButton).performClick();
		// With no family member, Save only shows a toast and no popup opens.
		assertEquals("Please add a family member first.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf((Application) context).getLatestPopupWindow());
	}

	@Test
	public void deletedEventGoesOnceSyncedAndStaysWhenSyncFails() throws Exception {
		int[] family = member("Tom");
		otherPhoneSync("temp_event", event("e1", family[0], 1, day(0) + " 08:00:00"),
				event("e2", family[0], 3, day(0) + " 09:00:00"));
		startApp();
		RecordMainActivity records = openRecords();
		assertEquals(List.of("Feeding 08:00", "Bath 09:00"), events(records));

		// A long click on the first row asks for confirmation. Confirming removes e1 from the
		// list, and the server keeps e1 marked deleted.
		records.eventListAdapter.getChildAt(0).findViewById(R.id.records).performLongClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.alert_btn_confirm).performClick();
		waitFor(() -> events(records).size() == 1);
		assertEquals(List.of("Bath 09:00"), events(records));
		JSONArray held = otherPhoneSync("temp_event");
		assertEquals("e1", held.getJSONObject(0).getString("temp_event_id"));
		assertTrue(held.getJSONObject(0).getBoolean("is_deleted"));

		// With the server stopped, the second delete fails and says so, and the Bath row is still
		// listed after the tab resumes.
		server.stop();
		records.eventListAdapter.getChildAt(0).findViewById(R.id.records).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_btn_confirm).performClick();
		waitFor(() -> "The event could not be deleted.".equals(loadingText()));
		tab.pause().resume();
		idle(100);
		assertEquals(List.of("Bath 09:00"), events(records));
	}

	@Test
	public void backgroundSyncSendsPhoneRecordsAndShowsServerOnes() throws Exception {
		int[] family = member("Tom");
		// readings and events stored on this phone, and an event another phone sent
		new TempDaoImpl(context).save(tempRow("p1", family[0], day(0) + " 07:00:00"));
		new EventDaoImpl(context).save(eventRow("x1", family[0], day(0) + " 05:00:00"));
		otherPhoneSync("temp_event", event("e1", family[0], 4, day(0) + " 06:00:00"));
		startApp();
		// a reading taken just as the start-up sync ends
		new TempDaoImpl(context).save(tempRow("p2", family[0], day(0) + " 07:05:00"));
		RecordMainActivity records = openRecords();
		// After start-up, the list holds the local x1 and the server's e1 in time order: type 1 at
		// 05:00 is Feeding, type 4 at 06:00 is Cooling.
		assertEquals(List.of("Feeding 05:00", "Cooling 06:00"), events(records));
		// p2 was saved after the start-up sync, so only p1 has reached the server.
		assertEquals(List.of("p1"), ids(otherPhoneSync("temp"), "temp_id"));
		assertEquals(List.of("e1", "x1"), ids(otherPhoneSync("temp_event"), "temp_event_id"));

		// five minutes later, with the records tab open
		otherPhoneSync("temp_event", event("e2", family[0], 2, day(0) + " 10:00:00"));
		// RecordTimerTask is built by reflection with the MainActivity and run on the test thread;
		// idle(0) then runs what it posted to the main looper.
		Constructor<?> timerTask = Class.forName("com.garberia.temperature.RecordTimerTask")
				.getDeclaredConstructor(MainActivity.class);
		timerTask.setAccessible(true);
		((TimerTask) timerTask.newInstance(main)).run();
		idle(0);
		waitFor(() -> events(records).size() == 3);
		assertEquals(List.of("Feeding 05:00", "Cooling 06:00", "Medicine 10:00"), events(records));
		// This run sends p2 and brings back e2, which is listed as Medicine at 10:00.
		assertEquals(List.of("p1", "p2"), ids(otherPhoneSync("temp"), "temp_id"));
	}

	/** MainActivity's own sync task, given a reading from the server that lacks its value. */
	@Test
	public void syncedReadingThatFailsToParseLeavesNoTransactionOpen() throws Exception {
		int[] family = member("Tom");
		startApp();
		// The server now holds a reading with only an id, a family and the deleted flag: no temp
		// and no dates.
		otherPhoneSync("temp", "{\"temp_id\":\"t1\",\"family_id\":" + family[0] + ",\"is_deleted\":false}");
		Constructor<?> sync = Class.forName("com.garberia.temperature.TempSyncTask").getDeclaredConstructor(MainActivity.class);
		sync.setAccessible(true);
		((Runnable) sync.newInstance(main)).run();
		// The task runs on the test thread; however it handles the incomplete reading, the
		// database must be left with no open transaction.
		assertFalse(BtDatabaseHelper.getDatabase().inTransaction());
	}

	/** Paging the month display from the last day of a month goes to the next month, however short. */
	@Test
	public void monthPagingFromLastDayOfMonthGoesOneMonth() throws Exception {
		member("Tom");
		startApp();
		RecordMainActivity records = openRecords();
		records.displayMode = 2;
		Calendar february = Calendar.getInstance();
		february.set(2024, Calendar.FEBRUARY, 1);
		// From 31 January the next page must be February. From 31 March the previous page must
		// also be February, with the day brought down to 29 because 2024 is a leap year.
		records.currentDate.set(2024, Calendar.JANUARY, 31);
		RecordMainActivity.showNextPage(records);
		assertEquals(RecordMainActivity.titleFor(records, february), records.titleView.getText().toString());
		records.currentDate.set(2024, Calendar.MARCH, 31);
		RecordMainActivity.showPreviousPage(records);
		assertEquals(RecordMainActivity.titleFor(records, february), records.titleView.getText().toString());
		assertEquals(29, records.currentDate.get(Calendar.DAY_OF_MONTH));
	}

	/** The month grid: day 1 under its weekday (weeks start on Sunday), only reading days selectable. */
	@Test
	public void monthGridPlacesDaysAndSelectsReadingDays() throws Exception {
		int[] family = member("Tom");
		otherPhoneSync("temp", temp("t1", family[0], day(0) + " 07:00:00", 36.6));
		startApp();
		RecordMainActivity records = openRecords();
		Calendar now = Calendar.getInstance();
		Calendar first = Calendar.getInstance();
		first.set(Calendar.DAY_OF_MONTH, 1);
		// Weeks start on Sunday, so day 1 sits at DAY_OF_WEEK - 1. If the 1st is a Wednesday (4),
		// it is at position 3, and the 10th is at 3 + 10 - 1 = 12.
		int dayOne = first.get(Calendar.DAY_OF_WEEK) - 1;
		int today = dayOne + now.get(Calendar.DAY_OF_MONTH) - 1;
		MonthGridAdapter month = new MonthGridAdapter(records, now, family[0]);
		GridView grid = strip(records);
		assertEquals("1", ((TextView) month.getView(dayOne, null, grid).findViewById(R.id.textview_item_month)).getText().toString());
		assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)),
				((TextView) month.getView(today, null, grid).findViewById(R.id.textview_item_month)).getText().toString());
		// Only today has a reading, so day 1 must refuse selection; when today is the 1st, the 2nd
		// is tried instead.
		assertFalse(month.selectItem(today == dayOne ? today + 1 : dayOne));
		assertTrue(month.selectItem(today));
	}

	/** The temperature band view, created as a layout creates it, draws its six bands. */
	@Test
	public void bandViewIsCreatedAndDrawsItsBands() throws Exception {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		// The two-argument constructor, with no attributes, is the one a layout calls.
		RecordBTView bands = new RecordBTView(screen, null);
		bands.layout(0, 0, 2000, 400);
		Canvas canvas = new Canvas(Bitmap.createBitmap(2000, 400, Bitmap.Config.ARGB_8888));
		bands.draw(canvas);
		// The legacy canvas shadow counts drawRect calls, so six bands mean six rectangles.
		assertEquals(6, ((ShadowLegacyCanvas) Shadow.extract(canvas)).getRectPaintHistoryCount());
	}

	/** The measuring screen's five-minute curve, 1080 px wide (216 px a minute): the points of its line. */
	private List<ShadowPath.Point> curve(Temp... readings) {
		// The second list is empty, so only the readings feed the line.
		RecordCurveView view = new RecordCurveView(context, new ArrayList<Temp>(List.of(readings)), new ArrayList());
		view.layout(0, 0, 1080, 600);
		Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		ShadowLegacyCanvas drawn = (ShadowLegacyCanvas) Shadow.extract(canvas);
		// The last path drawn is taken as the curve's line, and its points are read from the path
		// shadow.
		return ((ShadowLegacyPath) Shadow.extract(drawn.getDrawnPath(drawn.getPathPaintHistoryCount() - 1))).getPoints();
	}

	private static Temp reading(int secondsAgo, boolean deleted) {
		// The id carries the age, e.g. c60 for a reading 60 s old, and the record date is now
		// minus that many seconds.
		Temp temp = tempRow("c" + secondsAgo, 1, DateUtils.formatDateTime(new Date(Calendar.getInstance().getTimeInMillis() - secondsAgo * 1000L)));
		temp.setIsDeleted(deleted ? 1 : 0);
		return temp;
	}

	@Test
	public void curvePointsKeepTheMinuteGrid() throws Exception {
		List<ShadowPath.Point> points = curve(reading(60, false), reading(30, false));
		// a reading a minute old sits on the grid line a minute left of the right edge
		float x = points.get(0).getX();
		// At 216 px a minute, a reading 60 s old belongs at 1080 - 216 = 864; anything from 858 to
		// 870 is accepted.
		assertTrue("x " + x, x > 1080 - 222 && x < 1080 - 210);
	}

	@Test
	public void curveLeavesOutDeletedFirstReading() throws Exception {
		List<ShadowPath.Point> points = curve(reading(90, true), reading(60, false), reading(30, false));
		// The deleted 90-second reading is left out, so the path starts with a move to the
		// 60-second reading and has one line to the 30-second one.
		assertEquals(2, points.size());
		assertEquals(ShadowPath.Point.Type.MOVE_TO, points.get(0).getType());
		assertEquals(ShadowPath.Point.Type.LINE_TO, points.get(1).getType());
	}

	/** A sync the server keeps refusing is tried again and then reported as failed; so is the next one. */
	@Test
	public void refusedSyncIsRetriedAndReportedEachTime() throws Exception {
		member("Tom");
		Config config = (Config) context;
		config.setMemberId(member.getInt("id"));
		// With this client key the server refuses the sync, which is the refusal this test needs.
		config.setClientKey("expired");
		List<Integer> outcomes = new ArrayList<Integer>();
		// Messages are collected on the main looper, and waitFor lets each start deliver exactly
		// one.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message message) {
				outcomes.add(message.what);
			}
		};
		SyncPayloads.startTempSync(handler, context, config);
		waitFor(() -> outcomes.size() == 1);
		SyncPayloads.startTempSync(handler, context, config);
		waitFor(() -> outcomes.size() == 2);
		// Both starts end with what = 2. retryCount is static and zeroed only after the test, so
		// the second start begins with whatever the first left, and it must still report.
		assertEquals(List.of(2, 2), outcomes);
	}

	private static Temp tempRow(String id, int familyId, String date) {
		// A local reading at 36.8 on part 1 with timestamp "0"; only the id, the family and the
		// record date vary.
		Temp temp = new Temp();
		temp.setTempId(id);
		temp.setFamilyID(familyId);
		temp.setPart(1);
		temp.setTemp(36.8F);
		temp.setRecordDate(date);
		temp.setCreatedDate(DateUtils.now());
		temp.setUpdatedDate(DateUtils.now());
		temp.setTimestamp("0");
		return temp;
	}

	private static BT_Event eventRow(String id, int familyId, String date) {
		// A local event of type 1, listed as Feeding, with the given id, family and record date.
		BT_Event event = new BT_Event();
		event.setTempEventId(id);
		event.setFamilyId(familyId);
		event.setEventType(1);
		event.setRecordDate(date);
		event.setCreatedDate(DateUtils.now());
		event.setUpdatedDate(DateUtils.now());
		return event;
	}
}
