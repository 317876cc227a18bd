/*
 * Dismiss-only dialog button handler that ignores which button was pressed; the class is left open
 * so InputDialogCancelListener can inherit this onClick.
 */
package com.garberia.temperature.user;

import android.content.DialogInterface;

/**
 * Login screen dialogs: the button only closes the dialog (the message dialog's OK, and through
 * InputDialogCancelListener the input dialog's Cancel).
 */
class MessageConfirmListener implements DialogInterface.OnClickListener {
    final UserLoginActivity activity;

    MessageConfirmListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
