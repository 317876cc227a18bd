/*
 * Closes MyDeviceActivity when its back view is clicked, returning to the screen below it on the
 * back stack.
 */
package com.garberia.temperature.first.device;

import android.view.View;

/**
 * 返回按钮事件
 */
final class BackClickListener implements View.OnClickListener
{
    final MyDeviceActivity activity;

    BackClickListener(MyDeviceActivity mydeviceactivity)
    {
        activity = mydeviceactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
