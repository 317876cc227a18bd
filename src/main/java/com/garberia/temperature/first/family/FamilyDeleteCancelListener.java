/*
 * Negative button of the delete confirmation dialog. It only dismisses the activity's shared
 * dialog, so the selected family and the list stay unchanged.
 */
package com.garberia.temperature.first.family;

import android.content.DialogInterface;

final class FamilyDeleteCancelListener implements android.content.DialogInterface.OnClickListener {
	final FamilyMainActivity activity;

	FamilyDeleteCancelListener(FamilyMainActivity familymainactivity) {
		activity = familymainactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		activity.dialog.dismiss();
	}
}
