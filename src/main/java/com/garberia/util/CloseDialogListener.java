/*
 * Calls finish on the ActivateActivityDialog when the view it is attached to is tapped.
 */
package com.garberia.util;

import android.view.View;

final class CloseDialogListener implements View.OnClickListener {
	final ActivateActivityDialog dialog;

	CloseDialogListener(final ActivateActivityDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View view) {

		dialog.finish();
	}
}
