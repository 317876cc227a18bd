/*
 * Finishes the forget-password screen on any click, without setting a result or starting a screen,
 * so the one below it shows again.
 */
package com.garberia.temperature.user;

import android.view.View;

/**
 * Closes the forget-password screen without opening another.
 */
final class ForgetPasswordCloseClickListener implements View.OnClickListener {
    final UserForgetPassWordActivity activity;

    ForgetPasswordCloseClickListener(UserForgetPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
