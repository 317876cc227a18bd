/*
 * Runnable that dismisses the given LoadingDialog; LoadingDialogs posts it for delayed dismissal.
 */
package com.garberia.util.dialog;

final class DismissRunnable implements Runnable {
    private final LoadingDialog dialog;

    DismissRunnable(final LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
