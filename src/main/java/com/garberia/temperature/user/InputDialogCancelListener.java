/*
 * Inherits MessageConfirmListener's dismiss-only click and adds no behaviour of its own.
 */
package com.garberia.temperature.user;

/**
 * Cancel of the forgot-password input dialog: closes it and sends nothing.
 */
final class InputDialogCancelListener extends MessageConfirmListener {

    InputDialogCancelListener(UserLoginActivity activity) {
        super(activity);
    }
}
