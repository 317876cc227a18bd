/*
 * Returns from the family list to the main screen. It starts MainActivity, finishes the family
 * activity so it leaves the back stack, then applies the exit transition.
 */
package com.garberia.temperature.first.family;

import android.content.Intent;
import android.view.View;

import com.garberia.temperature.MainActivity;

final class FamilyBackClickListener implements android.view.View.OnClickListener {
	final FamilyMainActivity activity;

	FamilyBackClickListener(FamilyMainActivity familymainactivity) {
		activity = familymainactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
		activity.overridePendingTransition(0x7f040005, 0x7f040009);
	}
}
