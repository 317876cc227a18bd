/*
 * Forwards a tap on the builder's cancel button to the builder's negativeListener as a
 * BUTTON_NEGATIVE click on the StyledDialog. It looks that listener up at click time.
 */
package com.garberia.util;

import android.content.DialogInterface;
import android.view.View;

final class NegativeClickListener implements android.view.View.OnClickListener {
	final AlertDialogBuilder builder;
	private final StyledDialog dialog;

	NegativeClickListener(final AlertDialogBuilder build,final StyledDialog dialog) {
		this.builder = build;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View paramView) {

		this.builder.negativeListener.onClick(this.dialog,
				DialogInterface.BUTTON_NEGATIVE);
	}
}
