/*
 * Opens the add-member flow: a click starts AddNameActivity with the "add" extra set to 1 and
 * slides it in from the left over the held family list.
 */
package com.garberia.temperature.first.family;

import android.content.Intent;
import android.view.View;

import com.garberia.temperature.R;

final class AddMemberClickListener implements View.OnClickListener {
	public final void onClick(View arg0) {
		Intent i = new Intent(activity,AddNameActivity.class);
		i.putExtra("add", 1);
		activity.startActivity(i);
		activity.overridePendingTransition(R.anim.animation_left_in_2, R.anim.hold);
		
	}

	AddMemberClickListener(FamilyMainActivity activity) {
		this.activity = activity;
	}

	private final FamilyMainActivity activity;
}
