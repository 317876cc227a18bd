/*
 * Reports whether an active network is available; when it is not, it also shows a dialog with a
 * button that opens system settings and one that cancels, then returns false.
 */
package com.garberia.temperature.service.network;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

public final class NetworkChecker {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
        boolean available;
        // No active network gives null NetworkInfo, which counts as unavailable.
        if (manager.getActiveNetworkInfo() != null) {
            available = manager.getActiveNetworkInfo().isAvailable();
        } else {
            available = false;
        }

        if (!available) {
            // The dialog does not block, so the method returns false before the user chooses;
            // context must be able to host a dialog, such as an Activity.
            AlertDialog.Builder create = new AlertDialog.Builder(context).setMessage(2131296708);
            DialogInterface.OnClickListener settingsClickListener = new SettingsClickListener(context);
            AlertDialog.Builder positiveButton = create.setPositiveButton(2131296705, settingsClickListener);
            CancelClickListener cancelClickListener = new CancelClickListener();
            positiveButton.setNeutralButton(2131296709, cancelClickListener).create();
            create.show();
        }

        return available;
    }
}
