/*
 * Handles the submit button on the verify screen. It first requires RequestGuard, a valid code
 * field and a network. Then it parses the code, stores it on the activity, and checks it through
 * the forgot-password request when flag is 1 or the register request otherwise.
 */
package com.garberia.temperature.user;

import android.view.View;

import com.garberia.temperature.R;
import com.garberia.util.NetworkUtils;
import com.garberia.util.network.RequestGuard;

final class SubmitVerifyCodeClickListener implements View.OnClickListener {
    final UserVerifyActivity activity;

    SubmitVerifyCodeClickListener(UserVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (RequestGuard.isAllowed(this.activity.context) && this.activity.validateCodeInput(this.activity.codeInput)) {
            if (NetworkUtils.isNetworkAvailable(this.activity.activity)) {
                // Only digits reach parseInt (a pasted code may hold others). Leading zeros are
                // dropped: "0123" gives 123.
                String codeText = this.activity.codeInput.getText().toString().trim();
                // The nine-digit cap keeps parseInt from overflowing. The largest accepted value,
                // 999,999,999, fits an int, while ten digits such as 1234567890 are rejected.
                if (!codeText.matches("\\d{1,9}")) {
                    this.activity.showMessage(R.string.user_check_code_failed);
                    return;
                }
                // The value is kept on the activity because VerifyHandler later passes verifyCode
                // on to UserRegisterSetPassWord.
                this.activity.verifyCode = Integer.parseInt(codeText);

                // flag 1: forgot-password flow
                if (this.activity.flag == 1) {
                    this.activity.checkForgotCode(this.activity.phone, this.activity.verifyCode);
                } else {
                    this.activity.checkRegisterCode(this.activity.phone, this.activity.verifyCode);
                }
            } else {
                this.activity.showMessage(R.string.common_network_unreachable);
            }
        }
    }
}
