/*
 * Register button handler on the phone screen: stores the trimmed phone on the activity even if a
 * later check fails, then checks the form, the phone field, the network and the full number
 * against phoneRegex before starting registration.
 */
package com.garberia.temperature.user;

import android.view.View;

import com.garberia.temperature.R;
import com.garberia.util.NetworkUtils;
import com.garberia.util.web.FormChecker;

final class RegisterClickListener implements View.OnClickListener {

	final UserRegisterActivity activity;

	RegisterClickListener(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.phone = this.activity.phoneEdit.getText().toString().trim();
		// The regex sees the country code and local number joined; for example, countryCode 1 and
		// phone 5550100 give 15550100, while startRegistration gets the two separately.
		String phoneNumber = String.valueOf(this.activity.countryCode)+ this.activity.phone;
		if (!FormChecker.check(this.activity.formView))
			return;
		if (!UserRegisterActivity.checkPhoneField(this.activity, this.activity.phoneEdit))
			return;
		if (!NetworkUtils.isNetworkAvailable(this.activity.context)) {
			UserRegisterActivity.showError(this.activity, R.string.network_unavailable);
			return;
		}
		if (!UserRegisterActivity.isPhoneMatched(phoneNumber, this.activity.phoneRegex)) {
			UserRegisterActivity.showError(this.activity, R.string.PhoneNumberInvalid);
			return;
		}
		
		this.activity.startRegistration(this.activity.context,
				this.activity.countryCode, this.activity.phone);
	}
}
