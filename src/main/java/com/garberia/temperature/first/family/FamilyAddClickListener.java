/*
 * Opens the add-name screen from the family list, passing an "add" extra of 1. The custom
 * transition is set right after startActivity so that it applies to this launch.
 */
package com.garberia.temperature.first.family;

import android.content.Intent;
import android.view.View;

final class FamilyAddClickListener implements android.view.View.OnClickListener {
	final FamilyMainActivity activity;

	FamilyAddClickListener(FamilyMainActivity familymainactivity) {
		activity = familymainactivity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, AddNameActivity.class);
		intent.putExtra("add", 1);
		activity.startActivity(intent);
		activity.overridePendingTransition(0x7f040006, 0x7f04000a);
	}
}
