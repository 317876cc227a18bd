/*
 * Opens system settings from the no-network dialog, choosing which settings screen by the device's
 * API level, using the context NetworkChecker passed in.
 */
package com.garberia.temperature.service.network;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

final class SettingsClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    SettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // API 11 and newer opens the main settings screen; API 10 and older opens the wireless
        // settings screen.
        if (Build.VERSION.SDK_INT > 10) {
            this.context.startActivity(new Intent("android.settings.SETTINGS"));
        } else {
            this.context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        }
    }
}
