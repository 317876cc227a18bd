/*
 * Dialog button handler that cancels the dialog, which, unlike dismiss, also fires any
 * OnCancelListener set on it.
 */
package com.garberia.temperature.service.network;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
