/*
 * After each edit of the forgotten-password phone field, revalidates it through checkPhoneField
 * and, when the field is empty, restores the initial prompt state.
 */
package com.garberia.temperature.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.garberia.temperature.R;

final class ForgetPasswordWatcher implements TextWatcher {

	final UserForgetPassWordActivity activity;

	ForgetPasswordWatcher(UserForgetPassWordActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable editable) {
		UserForgetPassWordActivity.checkPhoneField(this.activity,
				this.activity.phoneInput);
		// This runs after checkPhoneField, so for an empty field the hint text, grey colour and
		// login_out background are the last values set in this pass.
		if (this.activity.phoneInput.getText().toString().equals("")) {
			this.activity.messageView.setText(R.string.PhoneHint);
			this.activity.messageView.setTextColor(this.activity.getResources()
					.getColor(R.color.font_grey3));
			this.activity.container.setBackgroundResource(R.drawable.login_out);
		}
	}

	public final void beforeTextChanged(CharSequence sequence, int start,
			int count, int after) {
	}

	public final void onTextChanged(CharSequence sequence, int start,
			int before, int count) {
	}
}
