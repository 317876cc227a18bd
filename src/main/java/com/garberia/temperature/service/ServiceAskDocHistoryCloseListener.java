/*
 * Leaves the question-history screen on click. It calls the activity's onPause itself, then
 * finish, then the push-left exit animation, which has to follow finish to take effect.
 */
package com.garberia.temperature.service;

import android.view.View;

import com.garberia.temperature.R;

final class ServiceAskDocHistoryCloseListener implements android.view.View.OnClickListener {
	final ServiceAskDocHistory askDocHistoryActivity;

	ServiceAskDocHistoryCloseListener(ServiceAskDocHistory askDocHistoryActivity) {
		this.askDocHistoryActivity = askDocHistoryActivity;
	}

	@Override
	public final void onClick(View view) {
		askDocHistoryActivity.onPause();
		askDocHistoryActivity.finish();
		askDocHistoryActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
