/*
 * Text watcher for the email registration screen: once an edit has been applied, it hands all
 * three inputs (email, code and password) to updateSubmitState, so the check sees the current
 * contents of each field.
 */
package com.garberia.temperature.user;

import android.text.Editable;
import android.text.TextWatcher;

final class EmailEditWatcher implements TextWatcher {

	final UserRegisterEmailActivity activity;

	EmailEditWatcher(UserRegisterEmailActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable editable) {
		this.activity.updateSubmitState(this.activity.emailEdit,
				this.activity.codeEdit, this.activity.passwordEdit);
	}

	public final void beforeTextChanged(CharSequence sequence, int start,
			int count, int after) {
	}

	public final void onTextChanged(CharSequence sequence, int start,
			int before, int count) {
	}
}
