/*
 * Closes the ask-doctor screen on click and sets the push-left exit animation, called after finish
 * so it applies to this close.
 */
package com.garberia.temperature.service;

import android.view.View;

import com.garberia.temperature.R;

final class ServiceAskdoctorCloseListener implements android.view.View.OnClickListener {
	final ServiceAskdoctorActivity askdoctorActivity;

	ServiceAskdoctorCloseListener(ServiceAskdoctorActivity askdoctorActivity) {
		this.askdoctorActivity = askdoctorActivity;
	}

	@Override
	public final void onClick(View view) {
		askdoctorActivity.finish();
		askdoctorActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
