/*
 * Closes the screen it holds on any click, so Android shows whichever screen lies beneath it in
 * the back stack; the class is left non-final so subclasses can reuse this onClick.
 */
package com.garberia.temperature.user;

import android.app.Activity;
import android.view.View;

/**
 * Title-bar back button of the region picker (and, as LoginBackClickListener, of the login
 * screen): closes the screen, back to the one that opened it.
 */
class FinishActivityClickListener implements View.OnClickListener {
    final Activity activity;

    FinishActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
