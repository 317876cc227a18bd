/*
 * Posted by PasswordResultHandler after a successful phone registration; opens AddNameActivity,
 * finishes the password screen and applies the anim_bottom_top/anim_top_bottom pair.
 */
package com.garberia.temperature.user;

import android.content.Intent;

import com.garberia.temperature.R;
import com.garberia.temperature.first.family.AddNameActivity;

final class GoAddNameRunnable implements Runnable {
	final PasswordResultHandler parent;

	GoAddNameRunnable(PasswordResultHandler parent) {
		this.parent = parent;
	}

	public final void run() {
		Intent localIntent = new Intent(this.parent.activity.context,
				AddNameActivity.class);
		this.parent.activity.startActivity(localIntent);
		this.parent.activity.finish();
		// Called after startActivity and finish so this pair replaces the default transition.
		this.parent.activity.overridePendingTransition(R.anim.anim_bottom_top,R.anim.anim_top_bottom);
	}
}
