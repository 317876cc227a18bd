/*
 * Confirms the unbind by first closing the confirmation dialog and then calling
 * activity.unbindDevice.
 */
package com.garberia.temperature.first.device;

import android.content.DialogInterface;

/**
 * 对解绑确认框点击OK事件
 */
final class UnbindDialogOkListener implements DialogInterface.OnClickListener
{

	final DeviceDetailsActivity activity;

	UnbindDialogOkListener(DeviceDetailsActivity devicedetailsactivity)
    {
        activity = devicedetailsactivity;
    }

	
    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	activity.unbindDialog.dismiss();
    	activity.unbindDevice();
    }
}
