/*
 * Dismisses the dialog whichever button is pressed. Nothing else on the register screen is
 * touched.
 */
package com.garberia.temperature.user;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses the dialog and starts nothing.
 */
final class RegisterDismissDialogListener implements DialogInterface.OnClickListener {

	final UserRegisterActivity activity;

	RegisterDismissDialogListener(UserRegisterActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int paramInt) {
		dialog.dismiss();
	}
}
