/*
 * Closes the activity's exit confirmation dialog when its button is clicked; it does nothing else,
 * so the app keeps running.
 */
package com.garberia.temperature;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface which, int flags) {
        activity.exitDialog.dismiss();
    }
}
