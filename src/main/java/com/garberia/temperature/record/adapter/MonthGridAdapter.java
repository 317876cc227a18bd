/*
 * Adds only selectItem, a public name for the inherited selectDay that returns its result
 * unchanged; constructor arguments go straight to MonthAdapter.
 */
package com.garberia.temperature.record.adapter;

import android.content.Context;

import java.util.Calendar;

/**
 * The month grid that RecordMainActivity names for its month display mode: MonthAdapter, with
 * selectItem for its selectDay.
 */
public final class MonthGridAdapter extends MonthAdapter {
	public MonthGridAdapter(Context paramContext, Calendar paramCalendar, int paramInt) {
		super(paramContext, paramCalendar, paramInt);
	}

	public final boolean selectItem(int position) {
		return selectDay(position);
	}
}
