package com.garberia.temperature.record.adapter;

/**
 * The month grid that RecordMainActivity names for its month display mode: MonthAdapter, with
 * selectItem for its selectDay.
 */
public final class MonthGridAdapter extends MonthAdapter {
	public final boolean selectItem(int position) {
		return selectDay(position);
	}
}
