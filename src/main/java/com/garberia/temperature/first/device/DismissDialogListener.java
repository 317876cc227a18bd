/*
 * Closes the wrong-PIN dialog that PinVerifyClickListener stored in DeviceBindingActivity.dialog,
 * reaching the activity through the listener that created the dialog.
 */
package com.garberia.temperature.first.device;

import android.content.DialogInterface;

/**
 * 校验对话框OK键取消对话框
 */
final class DismissDialogListener implements DialogInterface.OnClickListener
{
    final PinVerifyClickListener listener;

    DismissDialogListener(PinVerifyClickListener pinverifyclicklistener)
    {
        listener = pinverifyclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        listener.activity.dialog.dismiss();
    }
}
