/*
 * Saves the height chosen on the wheel into the pending family record and moves on to
 * AddWeightActivity, passing along the same add mode.
 */
package com.garberia.temperature.first.family;

import android.content.Intent;
import android.view.View;

import com.garberia.temperature.R;

final class HeightNextClickListener implements View.OnClickListener {


	public final void onClick(View arg0) {
		activity.family.setHeight(activity.defaultHeight);
		Intent intent =  new Intent(activity.context,AddWeightActivity.class);
		intent.putExtra("add", activity.addMode);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.animation_left_in_2, R.anim.hold);
	}
	
	HeightNextClickListener(AddHeightActivity activity) {
		this.activity = activity;
	}
	
	private final AddHeightActivity activity;
}
