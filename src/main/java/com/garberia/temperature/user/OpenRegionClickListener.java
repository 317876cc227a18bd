/*
 * Opens UserRegionSelectActivity for a result from the registration screen.
 */
package com.garberia.temperature.user;

import android.content.Intent;
import android.view.View;

import com.garberia.temperature.R;

final class OpenRegionClickListener implements View.OnClickListener {

	final UserRegisterActivity activity;

	OpenRegionClickListener(UserRegisterActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.activity,
				UserRegionSelectActivity.class);
		// Request code 100 is what the registration activity must match when the selection comes
		// back.
		this.activity.startActivityForResult(intent, 100);
		this.activity.overridePendingTransition(R.anim.anim_bottom_top,
				R.anim.anim_top_bottom);
	}
}
