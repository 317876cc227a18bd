/*
 * Handles the confirming button of the exit dialog by releasing BLE, broadcasting an Intent with a
 * fixed action string, dismissing the dialog and scheduling process exit.
 */
package com.garberia.temperature;

import android.content.DialogInterface;
import android.content.Intent;

final class ExitClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface which, int flags) {
        activity.releaseBle();
        Intent intent = new Intent("退出应用程序");
        activity.sendBroadcast(intent);
        activity.exitDialog.dismiss();
        // The 500 ms delay comes after the broadcast and dismissal, and then ExitRunnable ends the
        // process.
        activity.uiHandler.postDelayed(new ExitRunnable(this), 500L);
    }
}
