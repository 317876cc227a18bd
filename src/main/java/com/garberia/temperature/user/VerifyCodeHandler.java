/*
 * Handles the result of the SMS code request on UserRegisterActivity. Code 0 moves to
 * UserVerifyActivity; every other code dismisses the loading indicator and shows a message,
 * through showError for known codes or a toast from ErrorMessages for the rest.
 */
package com.garberia.temperature.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.util.LoadingManager;
import com.garberia.util.sync.ErrorMessages;

final class VerifyCodeHandler extends Handler {

	final UserRegisterActivity activity;

	VerifyCodeHandler(UserRegisterActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message paramMessage) {
		if (paramMessage.what == 0) {
			LoadingManager.dismissLoading();
			Intent localIntent = new Intent(this.activity.context,
					UserVerifyActivity.class);
			// Phone is the local number saved by RegisterClickListener and Code is the separate
			// country code, so the next screen receives the two parts rather than the joined
			// string.
			localIntent.putExtra("Phone", this.activity.phone);
			localIntent.putExtra("Code", this.activity.countryCode);
			this.activity.startActivity(localIntent);
			this.activity.finish();
			this.activity.overridePendingTransition(R.anim.anim_bottom_top,
					R.anim.anim_top_bottom);
			return;
		}
		LoadingManager.dismissLoading();
		switch (paramMessage.what) {
		// 2000 is the code SendVerifyCodeTask posts for a null reply or an exception, so it maps
		// to network_busy.
		case 2000:
			UserRegisterActivity.showError(this.activity, R.string.network_busy);
			return;
		case 1:
			UserRegisterActivity.showError(this.activity, R.string.GetSMSVerifyCodeForRegisterInvalidArgument);
			return;
		case 6:
			UserRegisterActivity.showError(this.activity, R.string.SystemBusy);
			return;
		case 26:
			UserRegisterActivity.showError(this.activity, R.string.FailedToSendSMS);
			return;
		case 27:
			UserRegisterActivity.showError(this.activity, R.string.GetSMSVerifyCodeForRegisterTooMantPer24Hour);
			return;
		case 1007:
			UserRegisterActivity.showError(this.activity, R.string.UserExists);
			return;
		case 10018:
			UserRegisterActivity.showError(this.activity, R.string.PhoneNumberInvalid);
			return;
		case 10019:
			UserRegisterActivity.showError(this.activity, R.string.PhoneNumberAlreadyRegistered);
			return;
		case 10017:
			UserRegisterActivity.showError(this.activity, R.string.GetSMSVerifyCodeForRegisterSMSSendArgsError);
			return;
		case 10007:
			UserRegisterActivity.showError(this.activity, 2131296796);
			return;	
		
		}
		// Example: what 26 above shows FailedToSendSMS, while an unlisted code such as 99 falls
		// through to this toast.
		String text = ErrorMessages.getErrorMessage(this.activity.context, paramMessage.what);
		Toast.makeText(this.activity, String.valueOf(text), 1000).show();
	}
}
