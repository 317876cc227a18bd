/*
 * Writes activity.remark onto the peripheral, saves it through dataHelper and closes the details
 * screen.
 */
package com.garberia.temperature.first.device;

import android.view.View;

/**
 * 保存备注按钮
 */
final class SaveRemarkClickListener implements View.OnClickListener
{

	final DeviceDetailsActivity activity;

	SaveRemarkClickListener(DeviceDetailsActivity devicedetailsactivity)
    {
        activity = devicedetailsactivity;
    }

	
    @Override
    public final void onClick(View view)
    {
    	//更新设备备注

    	activity.peripheral.setRemark(activity.remark);
      // The save runs before finish, so the stored record is updated before the screen closes.
      activity.dataHelper.saveDevice(activity.peripheral);
      activity.finish();
    }
}
