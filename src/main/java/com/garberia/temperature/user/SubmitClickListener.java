/*
 * Runs the forgot-password submit tap. It stores the trimmed phone number on the activity, then
 * sends the forgot code only if each check in turn passes; otherwise it shows an inline message or
 * a toast.
 */
package com.garberia.temperature.user;

import android.util.Log;
import android.view.View;

import com.garberia.util.NetworkUtils;
import com.garberia.util.guard.ActivityGuard;

final class SubmitClickListener implements View.OnClickListener {
    final UserForgetPassWordActivity activity;

    SubmitClickListener(UserForgetPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Stored before the checks so the activity holds this tap's value when sendForgotCode
        // runs.
        this.activity.phoneNumber = this.activity.phoneInput.getText().toString().trim();
        Log.v("UserForgetPassWordActivity::phoneString", activity.phoneNumber);
        // Both checks must return true, and the field check is evaluated only after the guard
        // passes.
        if (ActivityGuard.check(this.activity.activity)
                && UserForgetPassWordActivity.updateNextButtonState(this.activity, this.activity.phoneInput)) {
            if (NetworkUtils.isNetworkAvailable(this.activity.context)) {
                if (UserForgetPassWordActivity.matchesPattern(this.activity.phoneNumber,
                        this.activity.phonePattern)) {
                    UserForgetPassWordActivity.sendForgotCode(this.activity, this.activity.phoneNumber);
                } else {
                    // A number that fails the pattern gets an inline message with its own text
                    // colour and container background, and nothing is sent.
                    this.activity.messageView.setText(2131296749);
                    this.activity.messageView.setTextColor(this.activity.getResources().getColor(2131165207));
                    this.activity.container.setBackgroundResource(2130837905);
                }
            } else {
                UserForgetPassWordActivity.showToast(this.activity, 2131296311);
            }
        }
    }
}
