/*
 * Button listener for a dialog raised from UserVerifyActivity. It opens UserLoginActivity,
 * dismisses the dialog, then finishes the verify screen with the slide-out animation.
 */
package com.garberia.temperature.user;

import android.content.DialogInterface;
import android.content.Intent;

import com.garberia.temperature.R;

final class LoginRedirectDialogListener implements DialogInterface.OnClickListener {
    final UserVerifyActivity activity;

    LoginRedirectDialogListener(UserVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent loginIntent = new Intent(this.activity, UserLoginActivity.class);
        this.activity.startActivity(loginIntent);
        dialog.dismiss();
        this.activity.finish();
        // overridePendingTransition is called right after finish, so the exit animation replaces
        // the default transition for this close.
        this.activity.overridePendingTransition(R.anim.exit_translate_exit,
                R.anim.exit_translate_start_to_right);
    }
}
