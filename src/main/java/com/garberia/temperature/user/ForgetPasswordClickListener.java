/*
 * Chooses the forgot-password path by the integer resource read through the login screen's
 * context. One value opens an input dialog on the same screen, and any other value starts a
 * separate screen with a slide animation.
 */
package com.garberia.temperature.user;

import android.content.Intent;
import android.view.View;

import com.garberia.temperature.R;
import com.garberia.util.resource.ResourceReader;

/**
 * "Forgot password" on the login screen. The e-mail edition (resource value 2) asks for the
 * address in a dialog; the phone edition opens the forget-password screen.
 */
final class ForgetPasswordClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    ForgetPasswordClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (ResourceReader.readIntResource(this.activity.activityContext) == 2) {
            UserLoginActivity.showInputDialog(this.activity);
        } else {
            this.activity.startActivity(new Intent(this.activity.activityContext,
                    UserForgetPassWordActivity.class));
            // This has to follow startActivity directly for Android to apply these enter and exit
            // animations to the transition.
            this.activity.overridePendingTransition(R.anim.view_in, R.anim.view_out);
        }
    }
}
