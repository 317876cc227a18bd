/*
 * Finishes the set-password screen on any click, so the screen that opened it shows again.
 */
package com.garberia.temperature.user;

import android.view.View;

/**
 * Closes the set-password screen without submitting anything.
 */
final class SetPasswordCloseClickListener implements View.OnClickListener {

	final UserRegisterSetPassWord activity;

	SetPasswordCloseClickListener(UserRegisterSetPassWord activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
