/*
 * Counts down 60 seconds in 1-second ticks on the verify screen's resend button. Each tick keeps
 * the button unclickable and unselected, showing the remaining seconds between resendCountText and
 * resendText. onFinish makes the button clickable again with the resend label and the selected
 * styling.
 */
package com.garberia.temperature.user;

import android.os.CountDownTimer;

import com.garberia.temperature.R;

final class ResendCountDownTimer extends CountDownTimer {
    final UserVerifyActivity activity;

    public ResendCountDownTimer(UserVerifyActivity activity) {
        super(60000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        this.activity.resendButton.setClickable(true);
        this.activity.resendButton.setText(R.string.user_resend);
        this.activity.resendButton.setBackgroundResource(R.drawable.user_input_background_selected);

        int colorId = this.activity.getResources().getColor(R.color.user_input_text_selected);
        this.activity.resendButton.setTextColor(colorId);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.activity.resendButton.setClickable(false);
        // Integer division truncates, so 59,400 ms left shows 59 and the final tick under one
        // second shows 0.
        this.activity.resendButton.setText(this.activity.resendCountText + millisUntilFinished / 1000L +
                this.activity.resendText);
        this.activity.resendButton.setBackgroundResource(R.drawable.user_input_background);

        int colorId = this.activity.getResources().getColor(R.color.user_input_text);
        this.activity.resendButton.setTextColor(colorId);
    }
}
