/*
 * Saves the weight chosen on the wheel into the pending family record and opens
 * AddBirthdayActivity with the same add mode, sliding in from the left.
 */
package com.garberia.temperature.first.family;

import android.content.Intent;
import android.view.View;

import com.garberia.temperature.R;

final class WeightNextClickListener implements View.OnClickListener {

	public final void onClick(View arg0) {
		activity.family.setWeight(activity.currentWeight);
		Intent intent = new Intent(activity.context,AddBirthdayActivity.class);
		intent.putExtra("add", activity.addMode);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.animation_left_in_2, R.anim.hold);
	}
	
	WeightNextClickListener(AddWeightActivity activity) {
		this.activity = activity;
	}
	
	private final AddWeightActivity activity;
}
