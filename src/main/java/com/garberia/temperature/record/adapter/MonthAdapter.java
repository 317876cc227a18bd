/*
 * Backs a six-week month grid that flags days with temperature records and marks today and the
 * selected day. The constructor queries record dates for the whole month once. getView maps each
 * position to a day number and chooses its highlight, and selectDay turns a tap on a flagged day
 * into a 111 message carrying that date. The selection is kept in static fields shared by every
 * MonthAdapter, and state tells which month owns it.
 */
package com.garberia.temperature.record.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.util.DateUtils;
import com.garberia.util.config.Config;
import com.garberia.util.dao.impl.TempDaoImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthAdapter extends BaseAdapter {
	private Calendar calendar;
	private Context context;
	private int day;
	private int daysInMonth;
	/**
	 * Holds one Boolean per cell, true only for in-month days whose day key appears in the queried
	 * record dates; selectDay consults it.
	 */
	private List dayFlags;
	private Config config;
	private LayoutInflater inflater;
	private int month;
	private int offset;
	private int state;
	public static boolean enabled = true;
	/**
	 * Position -1 matches no cell, so nothing is highlighted until selectDay stores a position
	 * together with its month's state.
	 */
	public static int selectedPosition = -1;
	public static int selectedState = 1;
	private int todayPosition;
	private int year;

	/**
	 * The month holding paramCalendar, in weeks that start on Sunday; days with records of family
	 * paramInt are flagged.
	 */
	public MonthAdapter(Context paramContext, Calendar paramCalendar, int paramInt) {
		this.context = paramContext;
		this.inflater = LayoutInflater.from(paramContext);
		this.config = ((Config) paramContext.getApplicationContext());
		this.year = paramCalendar.get(Calendar.YEAR);
		this.month = paramCalendar.get(Calendar.MONTH);
		// One state per month, so a selection is highlighted only in its own month.
		this.state = this.year * 12 + this.month;
		this.calendar = Calendar.getInstance();
		this.calendar.set(this.year, this.month, 1);
		// Day 1 is at position offset - 1: offset is its weekday, 1 for Sunday.
		this.offset = this.calendar.get(Calendar.DAY_OF_WEEK);
		this.daysInMonth = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		String startKey = DateUtils.formatDateTime(this.calendar.getTime());
		this.calendar.set(Calendar.DAY_OF_MONTH, this.daysInMonth);
		// The query covers day 1 through the last day; after it, calendar serves as a scratch date
		// for each cell.
		List dates = new TempDaoImpl(paramContext).findRecordDates(startKey, DateUtils.formatDateTime(this.calendar.getTime()), paramInt);
		String today = DateUtils.formatDay(new Date());
		this.todayPosition = -1;
		this.dayFlags = new ArrayList();
		for (int i = 0; i < getCount(); i++) {
			// For a month whose day 1 is a Wednesday (offset 4), cell 0 gives -2 and cell 3 gives
			// 1. Calendar rolls values outside 1..daysInMonth into a neighbouring month, but
			// inMonth keeps those cells unflagged and out of todayPosition.
			int cellDay = i - this.offset + 2;
			this.calendar.set(this.year, this.month, cellDay);
			String key = DateUtils.formatDay(this.calendar.getTime());
			boolean inMonth = (cellDay > 0) && (cellDay <= this.daysInMonth);
			this.dayFlags.add(Boolean.valueOf(inMonth && dates.contains(key)));
			if (inMonth && today.equals(key)) {
				this.todayPosition = i;
			}
		}
	}

	public final int getCount() {
		// Six rows of seven cover any month; one starting on a Saturday with 31 days ends at cell
		// 36.
		return 42;
	}

	public final Object getItem(int paramInt) {
		return null;
	}

	public final long getItemId(int paramInt) {
		return 0L;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		MonthHolder monthHolder;
		if (paramView == null) {
			monthHolder = new MonthHolder(this);
			paramView = this.inflater.inflate(R.layout.calendar_item_month, null);
			monthHolder.label = ((TextView) paramView.findViewById(R.id.textview_item_month));
			paramView.setTag(monthHolder);
		} else {
			monthHolder = (MonthHolder) paramView.getTag();
		}
		// Recycled views reuse the holder from their tag, and day is recomputed from the position
		// on every call.
		this.day = (paramInt - this.offset + 2);
		if ((this.day > 0) && (this.day <= this.daysInMonth)) {
			monthHolder.label.setText(new StringBuilder(String.valueOf(this.day)).toString());
			// The selected circle takes precedence over the today marker; padding cells outside
			// the month get no text and no background.
			if ((paramInt == selectedPosition) && (this.state == selectedState)) {
				monthHolder.label.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle));
				monthHolder.label.setTextColor(this.context.getResources().getColor(R.color.textWhite));
			} else {
				monthHolder.label.setBackgroundDrawable(null);
				monthHolder.label.setTextColor(this.context.getResources().getColor(R.color.cal_text_color));
				if ((this.todayPosition != -1) && (this.todayPosition == paramInt)) {
					monthHolder.label.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle2));
				}
			}
		} else {
			monthHolder.label.setText("");
			monthHolder.label.setBackgroundDrawable(null);
		}
		return paramView;
	}

	public final boolean selectDay(int position) {
		System.out.println("state=" + this.state);
		boolean bool = false;
		// Only days flagged as having records can be selected; any other position returns false
		// and sends nothing.
		if (((Boolean) this.dayFlags.get(position)).booleanValue()) {
			selectedState = this.state;
			selectedPosition = position;
			Message message = new Message();
			message.what = 111;
			// calendar is reset to the tapped day, since the constructor left it on the last
			// cell's date.
			this.calendar.set(this.year, this.month, position - this.offset + 2);
			message.obj = DateUtils.formatDateTime(this.calendar.getTime());
			this.config.getNotifyHandler().sendMessage(message);
			bool = true;
		}
		return bool;
	}
}
