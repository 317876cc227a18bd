/*
 * Dialog button handler that closes the dialog and does nothing else; which dialog and button it
 * serves is decided where it is registered.
 */
package com.garberia.temperature.record;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
	final RecordMainActivity activity;

	DeleteCancelListener(RecordMainActivity recordMainActivity) {
		this.activity = recordMainActivity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Closes the dialog and leaves all records unchanged.
		dialogInterface.dismiss();
	}
}
