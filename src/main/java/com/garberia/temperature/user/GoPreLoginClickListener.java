/*
 * Click handler on the phone registration screen that swaps it for UserPreLoginActivity; finishing
 * the current activity keeps it off the back stack.
 */
package com.garberia.temperature.user;

import android.content.Intent;
import android.view.View;

final class GoPreLoginClickListener implements View.OnClickListener {

	final UserRegisterActivity activity;

	GoPreLoginClickListener(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.activity.context,
				UserPreLoginActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
