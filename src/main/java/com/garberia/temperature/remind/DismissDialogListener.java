/*
 * Closes the delete confirmation dialog without changes when its negative button is pressed; the
 * stored activity is never used.
 */
package com.garberia.temperature.remind;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	final RemindMainActivity activity;
	
	DismissDialogListener(RemindMainActivity remindmainactivity){
		activity = remindmainactivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
