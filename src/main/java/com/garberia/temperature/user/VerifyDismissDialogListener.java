/*
 * Dismiss-only handler for verify-screen dialogs. It ignores which button was pressed and touches
 * neither the screen nor any running request.
 */
package com.garberia.temperature.user;

import android.content.DialogInterface;

/**
 * Closes the dialog and leaves the verify screen open.
 */
final class VerifyDismissDialogListener implements DialogInterface.OnClickListener {
    final UserVerifyActivity activity;

    VerifyDismissDialogListener(UserVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
