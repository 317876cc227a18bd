/*
 * Dialog button handler that only dismisses the dialog it belongs to; its onClick starts nothing
 * and changes nothing on ServiceMainActivity.
 */
package com.garberia.temperature.service;

import android.content.DialogInterface;

final class MainCancelListener implements DialogInterface.OnClickListener {
    final ServiceMainActivity mainActivity;

    MainCancelListener(ServiceMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
