/*
 * Cancels the dialog whose button was pressed; checkNetworkAndPrompt uses it for the neutral
 * button.
 */
package com.garberia.util;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(final DialogInterface paramDialogInterface,
			final int paramInt) {
		paramDialogInterface.cancel();
	}
}
