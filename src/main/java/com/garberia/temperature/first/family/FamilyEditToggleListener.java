/*
 * Switches the family list between normal mode and edit mode. Each tap flips adapterFlag, changes
 * the title text and builds a new FamilyAdapter over the same families list, because the flag is a
 * constructor argument. FamilyItemClickListener reads the same flag to decide what a row tap does.
 */
package com.garberia.temperature.first.family;

import android.app.Activity;
import android.view.View;

import com.garberia.util.family.FamilyAdapter;

final class FamilyEditToggleListener implements android.view.View.OnClickListener {
	final FamilyMainActivity activity;

	FamilyEditToggleListener(FamilyMainActivity familymainactivity) {
		activity = familymainactivity;
	}

	@Override
	public final void onClick(View view) {
		if (!activity.adapterFlag) {
			activity.titleView.setText(activity.getString(0x7f0900c9));
			activity.adapterFlag = true;
			activity.familyAdapter = new FamilyAdapter((Activity) activity.context,
					activity.families, activity.adapterFlag);
			activity.familyListView.setAdapter(activity.familyAdapter);
			activity.familyAdapter.notifyDataSetChanged();
		} else {
			activity.titleView.setText(activity.getString(0x7f0900c8));
			activity.adapterFlag = false;
			activity.familyAdapter = new FamilyAdapter((Activity) activity.context,
					activity.families, activity.adapterFlag);
			activity.familyListView.setAdapter(activity.familyAdapter);
			activity.familyAdapter.notifyDataSetChanged();
		}
	}
}
