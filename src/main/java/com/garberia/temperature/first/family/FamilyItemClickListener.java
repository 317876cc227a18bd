/*
 * Handles taps on family rows, choosing the action by list mode and by how the activity was
 * opened. List position i maps to families index i - 1, so position 1 is the first family.
 */
package com.garberia.temperature.first.family;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.temperature.first.family.updateuser.UpdateUserActivity;
import com.garberia.temperature.service.ServiceAskdoctorActivity;
import com.garberia.util.DisplayUtil;
import com.garberia.util.entity.Family;

final class FamilyItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final FamilyMainActivity activity;

	FamilyItemClickListener(FamilyMainActivity familymainactivity) {
		activity = familymainactivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		// Normal mode. Taps are ignored while the action dialog is showing.
		if (!activity.adapterFlag) {
			if (activity.dialog == null || !activity.dialog.isShowing()) {
				// When the launching intent carries "Activity" = 1, the tapped family's id goes to
				// ServiceAskdoctorActivity with isAdd false. Otherwise the index is stored through
				// DisplayUtil.selectFamily and the list closes.
				if (activity.getIntent().getIntExtra("Activity", 0) == 1 && i - 1 < activity.families.size()) {
					Intent i1 = new Intent(activity.context,
							ServiceAskdoctorActivity.class);
					i1.putExtra("isAdd", false);
					i1.putExtra("familyID",
							((Family) activity.families.get(i - 1))
									.getFamilyId());
					activity.startActivity(i1);
					activity.overridePendingTransition(0x7f040006,
							0x7f04000a);
				} else if (i - 1 < activity.families.size()) {
					DisplayUtil.selectFamily(activity.context, i - 1);
					activity.finish();
				}
			}
		} else if (i - 1 < activity.families.size()) {
			// Edit mode. UpdateUserActivity.loadData reads this "position" extra as an index into
			// config.getFamilies().
			Intent i1 = new Intent(activity.context, UpdateUserActivity.class);
			i1.putExtra("position", i - 1);
			activity.startActivity(i1);
			activity.overridePendingTransition(0x7f040006,
					0x7f04000a);
		}
	}
}
