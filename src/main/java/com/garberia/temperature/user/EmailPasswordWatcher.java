/*
 * Behaves the same as the other email-screen watchers: after any edit it calls updateSubmitState
 * with emailEdit, codeEdit and passwordEdit read from the activity, so the outcome does not depend
 * on which field changed.
 */
package com.garberia.temperature.user;

import android.text.Editable;
import android.text.TextWatcher;

final class EmailPasswordWatcher implements TextWatcher {

	final UserRegisterEmailActivity activity;

	EmailPasswordWatcher(UserRegisterEmailActivity activity) {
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
