/*
 * Positive button of the delete confirmation. After closing the dialog it starts the deletion when
 * the network is available, and otherwise shows a short toast.
 */
package com.garberia.temperature.first.family;

import android.content.DialogInterface;
import android.widget.Toast;

import com.garberia.util.LoadingManager;
import com.garberia.util.NetworkUtils;
import com.garberia.util.entity.Family;

final class FamilyDeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
	final FamilyMainActivity activity;

	FamilyDeleteConfirmListener(FamilyMainActivity familymainactivity) {
		activity = familymainactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		activity.dialog.dismiss();
		if (NetworkUtils.isNetworkAvailable(activity)) {
			LoadingManager.showLoading(activity, 0x7f0900c1);
			// selectedIndex was set by FamilyItemLongClickListener. The id of that family is
			// copied into activity.familyId before deleteFamily is called with the activity.
			activity.familyId = ((Family) activity.families.get(activity.selectedIndex)).getFamilyId();
			FamilyMainActivity.deleteFamily(activity);
		} else {
			Toast.makeText(activity, 0x7f0900c4, 800).show();
		}
	}
}
