/*
 * Re-runs UserRegisterSetPassWord.checkPasswordFields on both password inputs whenever the
 * confirmation field changes; the boolean it returns is dropped here, while
 * PasswordSubmitClickListener uses the same call to block submission.
 */
package com.garberia.temperature.user;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordConfirmWatcher implements TextWatcher {

	final UserRegisterSetPassWord activity;

	PasswordConfirmWatcher(UserRegisterSetPassWord activity) {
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
