/*
 * Opens the system settings from the no-network dialog's positive button, using the given context
 * to start the activity.
 */
package com.garberia.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

final class NetworkSettingsListener implements DialogInterface.OnClickListener {
	private final Context context;

	NetworkSettingsListener(final Context context) {
		this.context = context;
	}

	@Override
	public void onClick(final DialogInterface paramDialogInterface,
			final int paramInt) {
		// API level 11 and above gets the general settings screen; level 10 and below gets the
		// wireless settings screen.
		if (Build.VERSION.SDK_INT > 10) {
			context.startActivity(new Intent(Settings.ACTION_SETTINGS));
		} else {
			context.startActivity(new Intent(
					Settings.ACTION_WIRELESS_SETTINGS));
		}
	}
}
