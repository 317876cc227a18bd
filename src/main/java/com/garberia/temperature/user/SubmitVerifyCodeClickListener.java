package com.garberia.temperature.user;

import android.view.View;

import com.garberia.temperature.R;
import com.garberia.util.NetworkUtils;
import com.garberia.util.network.RequestGuard;

/**
 * Checks the entered code against the flow that opened the verify screen.
 */
final class SubmitVerifyCodeClickListener implements View.OnClickListener {
    final UserVerifyActivity activity;

    SubmitVerifyCodeClickListener(UserVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Short-circuit order: validation runs only if the guard allows a request.
        if (RequestGuard.isAllowed(this.activity.context) && this.activity.validateCodeInput(this.activity.codeInput)) {
            if (NetworkUtils.isNetworkAvailable(this.activity.activity)) {
                // parseInt throws on text that is not a decimal int, so this depends on validation
                // passing. Leading zeros are dropped: "0123" gives 123.
                String codeText = this.activity.codeInput.getText().toString().trim();
                // Kept on the activity so VerifyHandler can pass it to the next screen.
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
