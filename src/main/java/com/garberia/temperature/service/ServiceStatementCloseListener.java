/*
 * Closes the statement screen on click and applies the push-left exit animation right after
 * finish, the point where overridePendingTransition takes effect.
 */
package com.garberia.temperature.service;

import android.view.View;

import com.garberia.temperature.R;

final class ServiceStatementCloseListener implements android.view.View.OnClickListener {
	final ServiceStatement statementActivity;

	ServiceStatementCloseListener(ServiceStatement statementActivity) {
		this.statementActivity = statementActivity;
	}

	@Override
	public final void onClick(View view) {
		statementActivity.finish();
		statementActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
