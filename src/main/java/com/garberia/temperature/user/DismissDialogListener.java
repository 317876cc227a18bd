package com.garberia.temperature.user;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses the dialog and starts nothing.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {

	final UserRegisterActivity activity;

	DismissDialogListener(UserRegisterActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int paramInt) {
		dialog.dismiss();
	}
}
