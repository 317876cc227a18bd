/*
 * Writes the date chosen in a DatePickerDialog into infoViews[2] of the activity, replacing its
 * text.
 */
package com.garberia.temperature.first.family.updateuser;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

final class UpdateUserBirthdayListener implements
		DatePickerDialog.OnDateSetListener {

	final UpdateUserActivity activity;

	UpdateUserBirthdayListener(UpdateUserActivity updateuseractivity) {
		activity = updateuseractivity;
	}

	/**
	 * Locale.US keeps the digits ASCII whatever the device locale; month index 0 and day 7 come
	 * out as 01 and 07.
	 */
	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		// month is 0-based; the birthday row shows "yyyy-MM-dd".
		activity.infoViews[2].setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
	}
}
