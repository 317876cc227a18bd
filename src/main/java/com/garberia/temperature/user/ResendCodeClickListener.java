/*
 * Handles the resend tap on the verify screen. It starts the activity's countdown, then requests a
 * new SMS code, using the forgot-password request when flag is 1 and the register request
 * otherwise.
 */
package com.garberia.temperature.user;

import android.view.View;

final class ResendCodeClickListener implements View.OnClickListener {
    final UserVerifyActivity activity;

    ResendCodeClickListener(UserVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.countdown.start();

        // flag 1: forgot-password flow
        if (this.activity.flag == 1) {
            this.activity.resendForgotCode(this.activity.phone);
        } else {
            this.activity.resendRegisterCode(this.activity.phone);
        }
    }
}
