/*
 * Posted by PasswordResultHandler one second after a password change succeeds (mode 1); replaces
 * the password screen with UserLoginActivity using the same transition animations as
 * GoAddNameRunnable.
 */
package com.garberia.temperature.user;

import android.content.Intent;

import com.garberia.temperature.R;

final class GoLoginRunnable implements Runnable {
	final PasswordResultHandler parent;

	GoLoginRunnable(PasswordResultHandler parent) {
		this.parent = parent;
	}

	public final void run() {
		Intent intent = new Intent(this.parent.activity.context,
				UserLoginActivity.class);
		this.parent.activity.startActivity(intent);
		this.parent.activity.finish();
		this.parent.activity.overridePendingTransition(R.anim.anim_bottom_top,
				R.anim.anim_top_bottom);
	}
}
