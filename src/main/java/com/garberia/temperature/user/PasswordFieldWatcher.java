/*
 * Twin of PasswordConfirmWatcher for the first password field: every edit re-checks passwordEdit
 * together with confirmEdit, so the pair is re-checked no matter which of the two fields the user
 * types into.
 */
package com.garberia.temperature.user;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordFieldWatcher implements TextWatcher {

	final UserRegisterSetPassWord activity;

	PasswordFieldWatcher(UserRegisterSetPassWord activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable editable) {
		UserRegisterSetPassWord.checkPasswordFields(this.activity,
				this.activity.passwordEdit,
				this.activity.confirmEdit);
	}

	public final void beforeTextChanged(CharSequence sequence, int start,
			int count, int after) {
	}

	public final void onTextChanged(CharSequence sequence, int start,
			int before, int count) {
	}
}
