/*
 * In the forgot-password flow, back restarts the previous screen before this one finishes. Other
 * flows just finish and show whatever is beneath.
 */
package com.garberia.temperature.user;

import android.content.Intent;
import android.view.View;

/**
 * Leaves the verify screen.
 */
final class VerifyBackClickListener implements View.OnClickListener {
    final UserVerifyActivity activity;

    VerifyBackClickListener(UserVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // flag 1: forgot-password flow
        if (this.activity.flag == 1) {
            // The forget screen finishes itself before opening this one, so it is started again
            // here.
            Intent forgetIntent = new Intent(this.activity.activity, UserForgetPassWordActivity.class);
            // The new screen is started before finish, so it is already queued when this one
            // closes.
            this.activity.startActivity(forgetIntent);
        }

        this.activity.finish();
    }
}
