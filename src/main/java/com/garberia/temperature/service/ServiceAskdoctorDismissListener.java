/*
 * Dialog button listener that only dismisses the dialog whose button was pressed, whichever button
 * it is.
 */
package com.garberia.temperature.service;

import android.content.DialogInterface;

final class ServiceAskdoctorDismissListener implements android.content.DialogInterface.OnClickListener {
	final ServiceAskdoctorActivity askdoctorActivity;

	ServiceAskdoctorDismissListener(ServiceAskdoctorActivity askdoctorActivity) {
		this.askdoctorActivity = askdoctorActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
