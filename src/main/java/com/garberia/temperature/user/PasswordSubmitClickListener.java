/*
 * Submit handler of the set-password screen: checks the form, the password pair, connectivity and
 * equality in that order, stopping at the first failure, then resets the password or registers by
 * phone according to the activity's mode.
 */
package com.garberia.temperature.user;

import android.view.View;

import com.garberia.temperature.R;
import com.garberia.util.NetworkUtils;
import com.garberia.util.web.FormChecker;

final class PasswordSubmitClickListener implements View.OnClickListener {

	final UserRegisterSetPassWord activity;

	PasswordSubmitClickListener(UserRegisterSetPassWord activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		// Both values are trimmed, so surrounding spaces never affect the equality check below or
		// what is sent.
		String password = this.activity.passwordEdit.getText().toString()
				.trim();
		String confirm_password = this.activity.confirmEdit.getText()
				.toString().trim();
		if (!FormChecker.check(this.activity.formView))
			return;
		if (!UserRegisterSetPassWord.checkPasswordFields(this.activity,
				this.activity.passwordEdit, this.activity.confirmEdit))
			return;
		if (!NetworkUtils.isNetworkAvailable(this.activity.context)) {
			UserRegisterSetPassWord.showError(this.activity,
					R.string.network_unavailable);
			return;
		}
		if (!password.equals(confirm_password)) {
			UserRegisterSetPassWord.showError(this.activity,
					R.string.PasswordConfirmDismatch);
			return;
		}
		// Mode 1 calls resetPassword with phone, code and password, while the other path takes
		// phone, password and code, so the argument order differs between the two.
		if (password.equals(confirm_password))
			if (this.activity.mode == 1)
				UserRegisterSetPassWord.resetPassword(this.activity,
						this.activity.phoneNumber, this.activity.verifyCode,
						password);
			else
				this.activity.registerByPhone(this.activity.phoneNumber,
						password, this.activity.verifyCode);
	}
}
