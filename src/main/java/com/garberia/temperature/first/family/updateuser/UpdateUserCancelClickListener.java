/*
 * Left title-bar button. It closes the edit screen without saving, through the activity's finish
 * override, so the keyboard is hidden and the exit transition runs.
 */
package com.garberia.temperature.first.family.updateuser;

import android.view.View;

final class UpdateUserCancelClickListener implements
		android.view.View.OnClickListener {

	final UpdateUserActivity activity;

	UpdateUserCancelClickListener(UpdateUserActivity updateuseractivity) {
		activity = updateuseractivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
