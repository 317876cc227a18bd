package com.garberia.temperature.user;

import android.view.View;

/**
 * Closes the set-password screen without submitting anything.
 */
final class CloseClickListener implements View.OnClickListener {

	final UserRegisterSetPassWord activity;

	CloseClickListener(UserRegisterSetPassWord activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
