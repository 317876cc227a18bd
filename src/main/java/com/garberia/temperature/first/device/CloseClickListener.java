/*
 * Closes DeviceBindingActivity when its close view is clicked, with no request sent and no state
 * saved.
 */
package com.garberia.temperature.first.device;

import android.view.View;

/**
 * 关闭当前界面
 */
final class CloseClickListener implements View.OnClickListener
{
    final DeviceBindingActivity activity;

    CloseClickListener(DeviceBindingActivity devicebindingactivity)
    {
        activity = devicebindingactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
