/*
 * A long press on a family row stores its index (position minus one) in selectedIndex, which the
 * delete confirmation reads later, then shows the action dialog.
 */
package com.garberia.temperature.first.family;

import android.view.View;
import android.widget.AdapterView;

final class FamilyItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
	final FamilyMainActivity activity;

	FamilyItemLongClickListener(FamilyMainActivity familymainactivity) {
		activity = familymainactivity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView adapterview, View view,
			int i, long l) {
		if (i - 1 < activity.families.size()) {
			activity.selectedIndex = i - 1;
			FamilyMainActivity.showActionDialog(activity);
		}
		return false;
	}
}
