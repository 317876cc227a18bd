/*
 * Asks DeviceDetailsActivity to show its unbind confirmation through showUnbindDialog; the unbind
 * itself starts from UnbindDialogOkListener.
 */
package com.garberia.temperature.first.device;

import android.view.View;

/**
 * 解除绑定按钮
 */
final class UnbindClickListener implements View.OnClickListener
{

	final DeviceDetailsActivity activity;

	UnbindClickListener(DeviceDetailsActivity devicedetailsactivity)
    {
        activity = devicedetailsactivity;
    }

	
    @Override
    public final void onClick(View view)
    {
    	activity.showUnbindDialog();
    }
}
