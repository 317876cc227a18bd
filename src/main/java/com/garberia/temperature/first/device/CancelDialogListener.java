/*
 * Dismisses DeviceDetailsActivity's unbind confirmation dialog without unbinding; unbindDialog
 * must already hold that dialog when this runs.
 */
package com.garberia.temperature.first.device;

import android.content.DialogInterface;

/**
 * 对话框取消点击事件
 */
final class CancelDialogListener implements DialogInterface.OnClickListener
{

	final DeviceDetailsActivity activity;

	CancelDialogListener(DeviceDetailsActivity devicedetailsactivity)
    {
        activity = devicedetailsactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	activity.unbindDialog.dismiss();
    }
}
