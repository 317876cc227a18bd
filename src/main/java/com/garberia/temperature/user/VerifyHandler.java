package com.garberia.temperature.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.util.LoadingManager;
import com.garberia.util.sync.ErrorMessages;

/**
 * Turns result codes on the verify screen into navigation or messages. A what of 0 means a code
 * was accepted: it opens UserRegisterSetPassWord with the flow flag, phone and parsed code, then
 * finishes this screen. Other values dismiss loading and show a message, except 25, which opens a
 * dialog leading to the login screen.
 */
final class VerifyHandler extends Handler {
    final UserVerifyActivity activity;

    VerifyHandler(UserVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            LoadingManager.dismissLoading();
            Intent verifyIntent = new Intent(this.activity.activity, UserRegisterSetPassWord.class);
            // Flag, Phone and VerifyCode carry the flow and the accepted code forward, so the next
            // screen has the code without the user typing it again.
            verifyIntent.putExtra("Flag", this.activity.flag);
            verifyIntent.putExtra("Phone", this.activity.phone);
            verifyIntent.putExtra("VerifyCode", this.activity.verifyCode);
            this.activity.startActivity(verifyIntent);
            this.activity.finish();
            this.activity.overridePendingTransition(R.anim.exit_translate_exit,
                    R.anim.exit_translate_start_to_right);
            return;
        }

        LoadingManager.dismissLoading();
        switch (message.what) {
            case 1:
                this.activity.showMessage(2131296770);
                break;
            // 2 is the value SendRegisterCodeTask posts when the server has sent a registration
            // code.
            case 2:
                this.activity.showMessage(2131296789);
                break;
            case 6:
                this.activity.showMessage(R.string.user_phone_number_not_register);
                break;
            case 25:
                // Instead of a message, this code shows a dialog that offers the login screen.
                this.activity.showLoginRedirectDialog(this.activity.activity);
                break;
            case 31:
                this.activity.showMessage(R.string.user_email_has_used);
                break;
            // 2000 is the local code the request tasks post for a null reply or any exception.
            case 2000:
                this.activity.showMessage(R.string.common_network_error);
                break;
            case 10007:
                this.activity.showMessage(R.string.user_services_internal_error);
                break;
            case 10017:
                this.activity.showMessage(R.string.user_check_code_failed);
                break;
            case 10020:
                this.activity.showMessage(R.string.user_check_code_not_send);
                break;
            case 10021:
                this.activity.showMessage(R.string.user_check_code_expried);
                break;
            case 10023:
                this.activity.showMessage(R.string.user_send_check_code_over_500_times_for_ip);
                this.activity.showMessage(2131296789);
                break;
            default:
                // Unlisted codes take their text from ErrorMessages. String.valueOf turns a null
                // result into "null" instead of throwing.
                String errorMessage = ErrorMessages.getErrorMessage(this.activity.activity, message.what);
                Toast.makeText(this.activity, new StringBuilder(String.valueOf(errorMessage)).toString(), 1000).show();
                break;
        }
    }
}
