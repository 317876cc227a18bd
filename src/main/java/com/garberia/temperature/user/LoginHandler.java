/*
 * Turns login-screen result codes into feedback on UserLoginActivity. A what of 0 shows a success
 * message and opens the main screen after a delay. 6001 and 6002, which ResetPasswordEmailTask
 * passes to handleLoginResult, report whether the reset email was sent. Every other code shows the
 * user_loading timed message followed by an error text.
 */
package com.garberia.temperature.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.util.LoadingManager;
import com.garberia.util.sync.ErrorMessages;

final class LoginHandler extends Handler {
    final UserLoginActivity activity;

    LoginHandler(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                LoadingManager.showTimedMessage(R.string.user_login_success);
                // OpenMainRunnable is posted 1500 ms later on the activity's own handler, so the
                // success message stays visible before MainActivity opens.
                this.activity.handler.postDelayed(new OpenMainRunnable(this), 1500L);
                break;
            case 1:
                LoadingManager.showTimedMessage(R.string.user_loading);
                this.activity.showMessage(R.string.user_login_failed);
                break;
            case 5:
                LoadingManager.showTimedMessage(R.string.user_loading);
                this.activity.showMessage(R.string.user_password_length_invalid);
                break;
            case 6:
                LoadingManager.showTimedMessage(R.string.user_loading);
                this.activity.showMessage(2131296766);
                break;
            case 2000:
                LoadingManager.showTimedMessage(R.string.user_loading);
                this.activity.showMessage(R.string.common_network_error);
                break;
            case 6001:
                // The email-reset outcomes show only a timed message. No showMessage call follows,
                // unlike the failure branches.
                LoadingManager.showTimedMessage(R.string.user_email_has_send);
                break;
            case 6002:
                LoadingManager.showTimedMessage(R.string.user_email_has_send_fail);
                break;
            case 10001:
                LoadingManager.showTimedMessage(R.string.user_loading);
                this.activity.showMessage(R.string.user_username_password_not_match);
                break;
            case 10007:
                LoadingManager.showTimedMessage(R.string.user_loading);
                this.activity.showMessage(R.string.user_services_internal_error);
                break;
            default:
                LoadingManager.showTimedMessage(R.string.user_loading);
                // Unlisted codes get their text from ErrorMessages. A null result is shown as
                // "null" through String.valueOf.
                String errorMessage = ErrorMessages.getErrorMessage(this.activity.context, message.what);
                Toast.makeText(this.activity, new StringBuilder(String.valueOf(errorMessage)).toString(), 1000).show();
                break;
        }
    }
}
