/*
 * Click handler for the dialog's negative button. It forwards to the builder's current negative
 * listener with the dialog and BUTTON_NEGATIVE, and does not dismiss the dialog itself.
 */
package com.garberia.util.dialog;

import android.content.DialogInterface;
import android.view.View;

final class NegativeButtonListener implements View.OnClickListener {
	
	private final CustomDialog dialog;
	final DialogBuilder builder;
	
	NegativeButtonListener(final DialogBuilder builder, final CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}
	
    @Override
    public final void onClick(final View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
