/*
 * Handles the result codes that reach the forgot-password screen as Message.what. A what of 0
 * dismisses loading, opens UserVerifyActivity with flag 1, the phone number and country code, then
 * finishes this screen with the slide-out animation. Every other code dismisses loading and shows
 * a message matched to that code.
 */
package com.garberia.temperature.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.util.LoadingManager;
import com.garberia.util.sync.ErrorMessages;

final class ForgetPasswordHandler extends Handler {
    final UserForgetPassWordActivity activity;

    ForgetPasswordHandler(UserForgetPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            LoadingManager.dismissLoading();
            Intent verifyIntent = new Intent(this.activity.context, UserVerifyActivity.class);
            // Flag 1 is the value UserVerifyActivity's resend and submit listeners test to choose
            // the forgot-password requests over the register ones.
            verifyIntent.putExtra("Flag", 1);
            verifyIntent.putExtra("Phone", this.activity.phoneNumber);
            verifyIntent.putExtra("Code", this.activity.countryCode);
            this.activity.startActivity(verifyIntent);
            this.activity.finish();
            this.activity.overridePendingTransition(R.anim.exit_translate_exit,
                    R.anim.exit_translate_start_to_right);
            return;
        }

        LoadingManager.dismissLoading();
        // Known server err_code values, and the local 2000 that the request tasks post after a
        // null reply or an exception, each map to a fixed string. For example, what 6 shows the
        // phone-not-registered text.
        switch (message.what) {
            case 6:
                this.activity.showMessage(R.string.user_phone_number_not_register);
                break;
            case 26:
                this.activity.showMessage(R.string.user_phone_number_format_error);
                break;
            case 27:
                this.activity.showMessage(R.string.user_email_format_error);
                break;
            case 1007:
                this.activity.showMessage(R.string.user_getcode_failed_for_overlimit);
                break;
            case 2000:
                this.activity.showMessage(R.string.common_network_error);
                break;
            case 10007:
                this.activity.showMessage(R.string.user_services_internal_error);
                break;
            case 10017:
                this.activity.showMessage(R.string.user_getcode_failed);
                break;
            case 10018:
                this.activity.showMessage(R.string.user_getcode_invalid_phone_number);
                break;
            case 10019:
                this.activity.showMessage(R.string.user_get_code_failed_details);
                break;
            case 10023:
                this.activity.showMessage(R.string.user_send_check_code_over_500_times_for_ip);
                break;
            default:
                // Any other code is turned into text by ErrorMessages. String.valueOf makes a null
                // result appear as the text "null" instead of throwing.
                String errorMessage = ErrorMessages.getErrorMessage(this.activity.context, message.what);
                Toast.makeText(this.activity, new StringBuilder(String.valueOf(errorMessage)).toString(), 1000).show();
                break;
        }
    }
}
