/*
 * Dialog button handler that runs the owning page's startNextActivity step, then dismisses that
 * page's Bluetooth dialog.
 */
package com.garberia.temperature;

import android.content.DialogInterface;

final class LoadPageCancelListener implements DialogInterface.OnClickListener {
    final LoadPage page;

    LoadPageCancelListener(LoadPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.page.startNextActivity();
        this.page.bluetoothDialog.dismiss();
    }
}
