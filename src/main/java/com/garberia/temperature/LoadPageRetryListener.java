/*
 * Dialog button handler that requests Bluetooth on, continues through the page, then dismisses its
 * Bluetooth dialog.
 */
package com.garberia.temperature;

import android.content.DialogInterface;

final class LoadPageRetryListener implements DialogInterface.OnClickListener {
    final LoadPage page;

    LoadPageRetryListener(LoadPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // enable() returns before the radio is actually on, and its result is ignored here.
        this.page.bluetoothAdapter.enable();
        this.page.startNextActivity();
        this.page.bluetoothDialog.dismiss();
    }
}
