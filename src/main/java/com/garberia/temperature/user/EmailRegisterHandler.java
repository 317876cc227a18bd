/*
 * Turns an email registration result code, carried in Message.what, into a result dialog on
 * UserRegisterEmailActivity, dismissing the loading indicator first in every branch. Code 0 shows
 * the success text with action 0; code 2000 shows a fixed string with action 2000.
 */
package com.garberia.temperature.user;

import android.os.Handler;
import android.os.Message;

import com.garberia.temperature.R;
import com.garberia.util.LoadingManager;
import com.garberia.util.sync.ErrorMessages;

final class EmailRegisterHandler extends Handler {

	final UserRegisterEmailActivity activity;

	EmailRegisterHandler(UserRegisterEmailActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 0:
			LoadingManager.dismissLoading();
			String text = this.activity.getString(R.string.RegisterSuccess);
			UserRegisterEmailActivity.showResultDialog(
					this.activity, text, paramMessage.what);
			return;
		case 2000:
			LoadingManager.dismissLoading();
			String text2 = this.activity.getString(2131296765);
			UserRegisterEmailActivity.showResultDialog(
					this.activity, text2, paramMessage.what);
			return;
		}
		LoadingManager.dismissLoading();
		String text3 = ErrorMessages.getErrorMessage(this.activity.context,
				paramMessage.what);
		// Any other code is translated by ErrorMessages and given action 2000, so the dialog
		// listener never navigates for it; for example, 1007 only clears the notice.
		UserRegisterEmailActivity.showResultDialog(this.activity,
				text3, 2000);
	}
}
