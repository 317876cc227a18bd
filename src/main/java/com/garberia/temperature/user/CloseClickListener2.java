package com.garberia.temperature.user;

import android.view.View;

/**
 * Closes the forget-password screen without opening another.
 */
final class CloseClickListener2 implements View.OnClickListener {
    final UserForgetPassWordActivity activity;

    CloseClickListener2(UserForgetPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
