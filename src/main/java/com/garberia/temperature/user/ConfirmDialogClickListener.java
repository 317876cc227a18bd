/*
 * Dialog button handler that asks UserRegisterActivity to request a verification code for the
 * stored phone, then closes the dialog; the request is issued before dismissal.
 */
package com.garberia.temperature.user;

import android.content.DialogInterface;

final class ConfirmDialogClickListener implements
		DialogInterface.OnClickListener {

	final UserRegisterActivity activity;
	private final String phone;

	ConfirmDialogClickListener(UserRegisterActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	public final void onClick(DialogInterface dialog, int paramInt) {
		UserRegisterActivity.requestVerifyCode(this.activity, this.phone);
		dialog.dismiss();
	}
}
