/*
 * Forwards a tap on the builder's confirm button to the builder's positiveListener as a
 * BUTTON_POSITIVE click on the StyledDialog. It looks that listener up at click time.
 */
package com.garberia.util;

import android.content.DialogInterface;
import android.view.View;

final class PositiveClickListener implements android.view.View.OnClickListener {
	final AlertDialogBuilder builder;
	private final StyledDialog dialog;

	PositiveClickListener(AlertDialogBuilder build,final StyledDialog dialog) {
		this.builder = build;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View paramView) {
		this.builder.positiveListener.onClick(this.dialog,
				DialogInterface.BUTTON_POSITIVE);
	}
}
