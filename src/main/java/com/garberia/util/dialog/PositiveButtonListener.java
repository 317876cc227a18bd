/*
 * Click handler for the dialog's positive button. It forwards to the builder's current positive
 * listener with the dialog and BUTTON_POSITIVE, and leaves any dismissing to that listener.
 */
package com.garberia.util.dialog;

import android.content.DialogInterface;
import android.view.View;

final class PositiveButtonListener implements View.OnClickListener {

    private final CustomDialog dialog;
    final DialogBuilder builder;

    PositiveButtonListener(final DialogBuilder builder, final CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
