/*
 * Reacts to the outcome of a phone registration or password reset on UserRegisterSetPassWord, with
 * the result code in Message.what. Success shows a timed message and, one second later through the
 * activity's handler, moves on: to login when mode is 1 and to AddNameActivity otherwise. Failures
 * dismiss the loading indicator and show either a mapped string through showError or, for unlisted
 * codes, an ErrorMessages text in a toast.
 */
package com.garberia.temperature.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.util.LoadingManager;
import com.garberia.util.sync.ErrorMessages;

final class PasswordResultHandler extends Handler {

	final UserRegisterSetPassWord activity;

	PasswordResultHandler(UserRegisterSetPassWord activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message paramMessage) {
		if (paramMessage.what == 0) {
			if (this.activity.mode == 1) {
				LoadingManager.showTimedMessage(R.string.ModifyPassword_Success);
				// The runnables reach the activity through this handler's activity field, which is
				// why they are built with this.
				this.activity.handler.postDelayed(new GoLoginRunnable(this),
						1000L);
				return;
			}
			LoadingManager
					.showTimedMessage(R.string.RegisterByPhone_Register_Success);
			this.activity.handler.postDelayed(new GoAddNameRunnable(this), 1000L);
			return;
		}
		LoadingManager.dismissLoading();
		switch (paramMessage.what) {
		case 6:
			UserRegisterSetPassWord.showError(this.activity,
					R.string.SystemBusy);
			return;
		case 22:
			UserRegisterSetPassWord.showError(this.activity, 2131296791);
			return;
		case 25:
			UserRegisterSetPassWord.showError(this.activity, 2131296783);
			return;
		case 28:
			UserRegisterSetPassWord.showError(this.activity, 2131296787);
			return;
		case 31:
			UserRegisterSetPassWord.showError(this.activity, 2131296790);
			return;
		case 1007:
			UserRegisterSetPassWord.showError(this.activity,
					R.string.UserExists);
			return;
		case 2000:
			UserRegisterSetPassWord.showError(this.activity,
					R.string.network_busy);
			return;
		case 10007:
			UserRegisterSetPassWord.showError(this.activity, 2131296796);
			return;
		case 10017:
			UserRegisterSetPassWord.showError(this.activity, 2131296784);
			return;
		case 10020:
			UserRegisterSetPassWord.showError(this.activity, 2131296785);
			return;
		case 10021:
			UserRegisterSetPassWord.showError(this.activity, 2131296786);
			return;
		case 10022:
			UserRegisterSetPassWord.showError(this.activity, 2131296788);
			return;
		}
		// Example: what 1007 shows UserExists above, while an unlisted code such as 99 reaches
		// this toast.
		String text = ErrorMessages.getErrorMessage(this.activity.context,
				paramMessage.what);
		Toast.makeText(this.activity, String.valueOf(text), 1000).show();
	}
}
