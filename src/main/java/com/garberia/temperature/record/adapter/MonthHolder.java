/*
 * Caches a month cell's day label, stored in the view's tag.
 */
package com.garberia.temperature.record.adapter;

import android.widget.TextView;

final class MonthHolder {
	final MonthAdapter adapter;
	public TextView label;

	MonthHolder(MonthAdapter paramMonthAdapter) {
		this.adapter = paramMonthAdapter;
	}
}
