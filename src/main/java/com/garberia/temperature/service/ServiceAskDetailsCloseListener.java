/*
 * Closes the ask-details screen on click and swaps in the push-left exit animation, called right
 * after finish so it applies to this close.
 */
package com.garberia.temperature.service;

import android.view.View;

import com.garberia.temperature.R;

final class ServiceAskDetailsCloseListener implements android.view.View.OnClickListener {
	final ServiceAskDetailsActivity askDetailsActivity;

	ServiceAskDetailsCloseListener(ServiceAskDetailsActivity askDetailsActivity) {
		this.askDetailsActivity = askDetailsActivity;
	}

	@Override
	public final void onClick(View view) {
		askDetailsActivity.finish();
		askDetailsActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
