/*
 * Dialog button handler that closes the dialog and then places a call to a fixed number.
 */
package com.garberia.temperature.service;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MainCallListener implements DialogInterface.OnClickListener {
    final ServiceMainActivity activity;
    MainCallListener(ServiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // ACTION_CALL dials at once without showing the dialer, so the app needs the CALL_PHONE
        // permission or startActivity throws SecurityException.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:555-010-0000"));
        this.activity.startActivity(intent);
    }
}
