/*
 * Validates the activation form when the activate button is tapped. It copies the two text fields
 * into the dialog's phoneNumber and serialNumber, then checks the phone number, the serial number
 * and the network, in that order. The first failed check shows a toast; if all pass, it hands off
 * to ActivateActivityDialog.activate.
 */
package com.garberia.util;

import android.view.View;
import android.widget.Toast;
import com.garberia.temperature.R;

final class ActivateClickListener implements View.OnClickListener {
	final ActivateActivityDialog dialog;

	ActivateClickListener(final ActivateActivityDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View view) {
		dialog.phoneNumber = dialog.titleView.getText()
				.toString();
		dialog.serialNumber = dialog.messageView.getText()
				.toString();

		if ((dialog.phoneNumber == null)
				|| (dialog.phoneNumber.length() == 0)) {
			Toast.makeText(
					dialog.context,
					dialog.getString(R.string.activate_noAccount),
					1000).show();
		} else {
			if (dialog.serialNumber == null
					|| dialog.serialNumber.length() == 0) {
				Toast.makeText(dialog.context,
						dialog.getString(R.string.activate_noPwd),
						1000).show();
			} else {
				if (!NetworkUtils
						.isNetworkAvailable(dialog.context)) {
					Toast.makeText(
							dialog.context,
							dialog.getString(R.string.no_network),
							1000).show();
				} else {
					// Disabled before activate runs, so further taps are ignored while the request
					// is in progress.
					dialog.activateButton
							.setClickable(false);

					ActivateActivityDialog.activate(dialog);
				}
			}
		}
	}
}
