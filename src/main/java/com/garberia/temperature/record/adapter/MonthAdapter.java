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

import java.util.Calendar;
import java.util.List;

/**
 * Month grid adapter. Cells map to days through offset, and only days flagged in dayFlags can be
 * selected.
 */
public class MonthAdapter extends BaseAdapter {
	private Calendar calendar;
	private Context context;
	private int day;
	private int daysInMonth;
	private List dayFlags;
	private Config config;
	private LayoutInflater inflater;
	private int month;
	private int offset;
	private int state;
	public static boolean enabled = true;
	public static int selectedPosition = -1;
	public static int selectedState = 1;
	private int todayPosition;
	private int year;

	/**
	 * 42 cells are six rows of seven, which fits any month start.
	 */
	public final int getCount() {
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
		// Example: with offset 3, position 1 gives day 0, a blank cell, and position 2 gives day
		// 1. selectDay uses the same formula.
		this.day = (paramInt - this.offset + 2);
		if ((this.day > 0) && (this.day <= this.daysInMonth)) {
			monthHolder.label.setText(new StringBuilder(String.valueOf(this.day)).toString());
			// The selection is static and shared. The state check stops the same position in
			// another page's adapter from being highlighted.
			if ((paramInt == selectedPosition) && (this.state == selectedState)) {
				monthHolder.label.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle));
				monthHolder.label.setTextColor(this.context.getResources().getColor(2131165217));
			} else {
				monthHolder.label.setBackgroundDrawable(null);
				monthHolder.label.setTextColor(this.context.getResources().getColor(R.color.cal_text_color));
				if ((this.todayPosition != -1) && (this.todayPosition == paramInt)) {
					monthHolder.label.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle2));
				}
			}
		}
		return paramView;
	}

	/**
	 * Returns false and sends nothing for a day without a flag. Otherwise it stores the selection
	 * and sends 111 with the formatted date.
	 */
	public final boolean selectDay(int position) {
		System.out.println("state=" + this.state);
		boolean bool = false;
		if (((Boolean) this.dayFlags.get(position)).booleanValue()) {
			selectedState = this.state;
			selectedPosition = position;
			Message message = new Message();
			message.what = 111;
			this.calendar.set(this.year, this.month, position - this.offset + 2);
			String dateTime = DateUtils.formatDateTime(this.calendar.getTime());
			message.obj = dateTime;
			this.config.getNotifyHandler().sendMessage(message);
			bool = true;
		}
		return bool;
	}
}
