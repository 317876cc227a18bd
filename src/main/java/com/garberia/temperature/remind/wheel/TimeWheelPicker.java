/*
 * Builds a four-wheel date and time picker from the current clock time plus a date table read from
 * the database, and writes the choice into a TextView. The constructor first calls loadData, which
 * fills the TimeWheelData lists and the start indices. It then installs adapters and scroll
 * listeners, and applyIndices moves the wheels to those indices. Scroll callbacks rebuild a
 * "yyyy-MM-dd HH:mm" string from the four wheels. compactMode, switched by setPanelVisible,
 * decides whether that date part is shown and whether later times are rolled back. ignoreChanges
 * links the start and finish callbacks so each gesture is handled once.
 */
package com.garberia.temperature.remind.wheel;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.temperature.first.family.updateuser.wheel.OnWheelScrollListener;
import com.garberia.temperature.first.family.updateuser.wheel.WheelListAdapter;
import com.garberia.temperature.first.family.updateuser.wheel.WheelView;
import com.garberia.util.DateUtils;
import com.garberia.util.db.BtDatabaseHelper;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * TimeWheelPicker selects a date and time on four wheels (date, AM/PM, hour,
 * minute), starting at the present time.
 */
public final class TimeWheelPicker implements OnWheelScrollListener {

	/**
	 * Holds the four wheels' item lists plus timeStrings, the raw date key of each date row, kept
	 * index-aligned with dates.
	 */
	private TimeWheelData data;

	private WheelView dateWheel;
	private WheelView ampmWheel;
	private WheelView hourWheel;
	private WheelView minuteWheel;
	private DecimalFormat timeFormat;

	/**
	 * Row of the current date in the time table; setTime reuses it for the row matching the given
	 * date.
	 */
	private int todayIndex = 0;
	/**
	 * 0 for AM and 1 for PM, used as the index on the AM/PM wheel.
	 */
	private int pmFlag = 0;
	/**
	 * Index into the hours list "1".."12", so the shown hour is index + 1.
	 */
	private int hourOffset = 0;
	/**
	 * Minute value, which equals its index because the minutes list runs "00".."59".
	 */
	private int minuteOffset = 0;
	/**
	 * Epoch millis of the start time; a compact-mode selection later than this is rolled back.
	 */
	private long selectedMillis;
	/**
	 * The start time as date plus HH:mm, shown when a selection is rolled back.
	 */
	private String selectedText;
	private String displayText;

	private Boolean compactMode = true;

	private TextView display;
	private Activity activity;
	private BtDatabaseHelper dbHelper;

	/**
	 * Set to 1 once a scroll has been handled, so the following scroll event is
	 * skipped; reset to 0 when scrolling starts again.
	 */
	private int ignoreChanges = 0;

	/**
	 * Initialize the picker
	 * 
	 */
	public TimeWheelPicker(Activity a, TextView display) {
		this.activity = a;
		this.display = display;
		// Pads to two digits: 7 becomes "07" and 12 stays "12".
		timeFormat = new DecimalFormat("#00");

		dateWheel = (WheelView) activity.findViewById(R.id.TimeSelectDateViewID);
		ampmWheel = (WheelView) activity.findViewById(R.id.TimeSelectPeriodViewID);
		hourWheel = (WheelView) activity.findViewById(R.id.TimeSelectHourViewID);
		minuteWheel = (WheelView) activity.findViewById(R.id.TimeSelectMinuteViewID);

		// Must run before the adapters are set, since it fills the lists they wrap and the start
		// indices passed to applyIndices.
		loadData();

		dateWheel.setAdapter(new WheelListAdapter(data.dates));
		ampmWheel.setAdapter(new WheelListAdapter(data.ampmItems));
		hourWheel.setAdapter(new WheelListAdapter(data.hours));
		minuteWheel.setAdapter(new WheelListAdapter(data.minutes));

		dateWheel.addScrollingListener(this);
		ampmWheel.addScrollingListener(this);
		hourWheel.addScrollingListener(this);
		minuteWheel.addScrollingListener(this);

		applyIndices(todayIndex, pmFlag, hourOffset, minuteOffset);
	}

	private void loadData() {
		int i = 0;

		data = new TimeWheelData(this);

		// The date part must be yyyy-MM-dd to parse below, and the time part must begin with
		// HH:mm.
		String date_time[] = DateUtils.getCurrentDateTime().split(" ");

		String time[] = date_time[1].split(":");
		minuteOffset = Integer.valueOf(time[1]);
		final int currentHour = Integer.valueOf(time[0]);

		selectedText = date_time[0] + " " + timeFormat.format(currentHour) + ":"
				+ timeFormat.format(minuteOffset);

		displayText = timeFormat.format(currentHour) + ":" + timeFormat.format(minuteOffset);

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		Date date = null;
		try {
			date = dateFormat.parse(selectedText);
		} catch (ParseException e4) {
			e4.printStackTrace();
		}

		selectedMillis = date.getTime();

		// Maps a 24-hour value onto the 1–12 wheel: 15 gives PM and index 2 (item "3"), and 9
		// gives AM and index 8 (item "9").
		// Hour 12 is PM and hour 0 AM, both on index 11 (item "12").
		if ((currentHour) > 12) {
			pmFlag = 1;
			hourOffset = ((currentHour - 1) - 12);
		} else {
			hourOffset = (currentHour + 11) % 12;
			pmFlag = currentHour / 12;
		}

		dbHelper = BtDatabaseHelper.getInstance(activity, "Temperature.db");

		// Each row gives a Time key, compared with today's date, and a Date label. The matching
		// row is labelled with the Today string and becomes todayIndex; if no row matches,
		// todayIndex stays 0.
		Cursor result = dbHelper.selectTimeTable();
		while (result.moveToNext()) {
			String timeString = result.getString(result.getColumnIndexOrThrow("Time"));
			data.timeStrings.add(timeString);

			if (timeString.equals(date_time[0])) {
				todayIndex = i;
				data.dates.add(this.activity.getResources().getString(R.string.Today));
			} else {
				data.dates.add(result.getString(result.getColumnIndexOrThrow("Date")));
			}
			i++;
		}

		if (result != null && !result.isClosed()) {
			result.close();
		}

		data.ampmItems.add(this.activity.getResources().getString(R.string.AM));
		data.ampmItems.add(this.activity.getResources().getString(R.string.PM));

		for (i = 1; i <= 12; i++) {
			data.hours.add(new StringBuilder(i + "").toString());
		}

		final DecimalFormat timeFormat = new DecimalFormat("#00");

		for (i = 0; i < 60; i++) {
			data.minutes.add(timeFormat.format(i));
		}
	}

	/**
	 * In compact mode this always shows the start HH:mm text, not a time built from the arguments.
	 */
	private void applyIndices(int dateIndex, int pmFlag, int hourOffset, int minuteOffset) {
		dateWheel.setCurrentItem(dateIndex);
		ampmWheel.setCurrentItem(pmFlag);
		hourWheel.setCurrentItem(hourOffset);
		minuteWheel.setCurrentItem(minuteOffset);

		if (compactMode) {
			if (display != null) {
				display.setText(displayText);
			}
		} else {
			selectedText.split(" ");
		}
	}

	/**
	 * Takes a View visibility constant. GONE turns compactMode off and resets the wheels to the
	 * start indices; any other value turns it back on without moving the wheels.
	 */
	public final void setPanelVisible(int i) {
		activity.findViewById(R.id.TimeSelect2LabelPanelID).setVisibility(i);
		dateWheel.setVisibility(i);
		activity.findViewById(R.id.TimeSelect2LabelID).setBackgroundResource(
				R.drawable.time_select_panel_2bg);
		if (i == View.GONE) {
			compactMode = false;
			applyIndices(todayIndex, pmFlag, hourOffset, minuteOffset);
		} else {
			compactMode = true;
		}
	}

	@Override
	public final void onScrollingStarted(WheelView wheel) {
		if (ignoreChanges != 1) {
			try {
				onScrollingFinished(wheel);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		ignoreChanges = 0;
	}

	/**
	 * In compact mode timeText is a date, a space and HH:mm, and the date's table row picks the
	 * date wheel; if no row matches, todayIndex keeps its last value. Otherwise timeText is just
	 * HH:mm and the date wheel goes to row 0.
	 */
	public final void setTime(String timeText) {
		if (compactMode) {
			String fullDate[] = timeText.split(" ");
			String time[] = fullDate[1].split(":");
			final int h = Integer.parseInt(time[0]);
			final int m = Integer.parseInt(time[1]);

			int i = 0;
			dbHelper = BtDatabaseHelper.getInstance(activity, "Temperature.db");
			Cursor result = dbHelper.selectTimeTable();
			while (result.moveToNext()) {
				String timeString = result.getString(result.getColumnIndexOrThrow("Time"));

				if (timeString.equals(fullDate[0])) {
					todayIndex = i;
					break;
				}
				i++;
			}

			if (result != null && !result.isClosed()) {
				result.close();
			}
			// 14:05 gives PM, hour index 1 (item "2") and minute 5; 12:30 gives PM (12 / 12 = 1),
			// hour index 11 (item "12") and minute 30.
			if (Integer.parseInt(time[0]) > 12) {
				applyIndices(todayIndex, 1, h - 13, m);
			} else {
				applyIndices(todayIndex, h / 12, (h + 11) % 12, m);

			}

		} else {
			String time[] = timeText.split(":");
			final int h = Integer.parseInt(time[0]);
			final int m = Integer.parseInt(time[1]);
			if (Integer.parseInt(time[0]) > 12) {
				applyIndices(0, 1, h - 13, m);

			} else {
				applyIndices(0, h / 12, (h + 11) % 12, m);
			}
		}
	}

	/**
	 * Shows the selected time. In compact mode a selection later than the
	 * time taken at start is not kept: the wheels scroll back to that time and
	 * it is shown instead.
	 * 
	 */
	@Override
	public final void onScrollingFinished(WheelView wheel) throws ParseException {
		if (ignoreChanges != 1) {
			int index = Integer.valueOf((String) data.hours.get(hourWheel.getCurrentItem()));
			// Item "12" gives 0, so AM "12" is 0 and PM "12" is 12.
			index %= 12;

			// PM adds 12: item "3" on PM gives 15, and item "12" on PM gives 0 + 12 = 12.
			if (ampmWheel.getCurrentItem() == 1) {
				index += 12;
			}

			// Uses the raw key from timeStrings rather than the dates label, so the Today text
			// never reaches the parser.
			final String date = (String) data.timeStrings.get(dateWheel.getCurrentItem());

			final String selectedTime = date + " " + timeFormat.format(index) + ":"
					+ timeFormat.format(Integer.valueOf((String) data.minutes.get(minuteWheel
							.getCurrentItem())));

			SimpleDateFormat selectedDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			final long currentMillis = Long.valueOf(selectedDateFormat
					.parse(selectedTime).getTime());

			if (compactMode) {
				// True when the wheels show a moment after the start time.
				if (selectedMillis < currentMillis) {
					// Each wheel is passed its start index minus its current index; for example,
					// date row 2 with today at row 0 gives -2.
					int timeSelectDate = todayIndex - dateWheel.getCurrentItem();
					int timeSelectHour = pmFlag - ampmWheel.getCurrentItem();
					int timeSelectMin = hourOffset - hourWheel.getCurrentItem();
					int timeSelectSec = minuteOffset - minuteWheel.getCurrentItem();

					dateWheel.scrollToItem(timeSelectDate);
					ampmWheel.scrollToItem(timeSelectHour);
					hourWheel.scrollToItem(timeSelectMin);
					minuteWheel.scrollToItem(timeSelectSec);
					if (display != null) {
						display.setText(selectedText);
					}
				} else {
					display.setText(selectedTime);
				}
			} else {
				// Outside compact mode only the HH:mm part is shown.
				String date_time[] = selectedTime.split(" ");
				display.setText(date_time[1]);

			}
			// Marks this gesture as handled so the following onScrollingStarted does not run it
			// again.
			ignoreChanges = 1;
		}
	}

}
