/*
 * Keeps the phone field on UserRegisterActivity validated as the user types by calling
 * checkPhoneField after each edit; its result is discarded here, unlike in RegisterClickListener,
 * where false stops the submit.
 */
package com.garberia.temperature.user;

import android.text.Editable;
import android.text.TextWatcher;

final class RegisterInputWatcher implements TextWatcher {

	final UserRegisterActivity activity;

	RegisterInputWatcher(UserRegisterActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable editable) {
		UserRegisterActivity.checkPhoneField(this.activity,
				this.activity.phoneEdit);
	}

	public final void beforeTextChanged(CharSequence sequence, int start,
			int count, int after) {
	}

	public final void onTextChanged(CharSequence sequence, int start,
			int before, int count) {
	}
}
