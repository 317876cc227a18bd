/*
 * Joins the four serialPart texts into one PIN and compares it with activity.lastDigits, ignoring
 * case. A match calls bindDevice, and a mismatch shows a pin_error dialog.
 */
package com.garberia.temperature.first.device;

import android.view.View;

import com.garberia.temperature.R;
import com.garberia.util.AlertDialogBuilder;

/**
 * 校验输入的密码，正确则提交绑定，错误则弹出提示框
 */
final class PinVerifyClickListener implements View.OnClickListener
{
    final DeviceBindingActivity activity;

    PinVerifyClickListener(DeviceBindingActivity devicebindingactivity)
    {
        activity = devicebindingactivity;
    }

    @Override
    public final void onClick(View view) {
        // Example: parts "a", "1", "B" and "2" give "a1B2", which matches a lastDigits of "A1b2".
        String pin = (new StringBuilder(String.valueOf(activity.serialPart1.getText().toString()))).append(activity.serialPart2.getText().toString()).append(activity.serialPart3.getText().toString()).append(activity.serialPart4.getText().toString()).toString();
        if(activity.lastDigits.equalsIgnoreCase(pin))
            activity.bindDevice();
        else
        {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity.context);
            builder.setMessage(activity.getString(R.string.pin_error));
            builder.setPositiveButton(activity.getString(R.string.OK), new DismissDialogListener(this));
            // The dialog is kept on the activity so that DismissDialogListener can close it.
            activity.dialog = builder.build();
            activity.dialog.show();
        }
    }
}
