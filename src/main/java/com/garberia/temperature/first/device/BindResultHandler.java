/*
 * Handles the results that AddDeviceTask posts. On what 1 it marks the peripheral active, stamps
 * its created, updated and record dates, saves it through dataHelper, shows the bind_success text
 * and finishes the screen after 2300 ms. On what 2 it shows the message text.
 */
package com.garberia.temperature.first.device;

import android.os.Handler;
import android.os.Message;

import com.garberia.temperature.R;
import com.garberia.util.dialog.LoadingDialogs;
import com.garberia.util.DateUtils;

/**
 * 提交绑定到服务器后的回调
 */
final class BindResultHandler extends Handler
{
    final DeviceBindingActivity activity;

    BindResultHandler(DeviceBindingActivity devicebindingactivity)
    {
        activity = devicebindingactivity;
    }

    @Override
    public final void dispatchMessage(Message message) {
        // The base call first runs any Runnable attached to the message; the delayed
        // FinishActivityTask arrives here as such a message with what 0, so it matches no case
        // below.
        super.dispatchMessage(message);
        switch(message.what)
        {
        case 1:
            DeviceBindingActivity.peripheral.setIsActivation(1);
            DeviceBindingActivity.peripheral.setCreatedDate(DateUtils.now());
            DeviceBindingActivity.peripheral.setUpdatedDate(DateUtils.now());
            DeviceBindingActivity.peripheral.setRecordDate(DateUtils.now());
            activity.dataHelper.saveDevice(DeviceBindingActivity.peripheral);
            LoadingDialogs.showThenDismiss(activity.getString(R.string.bind_success));
            // The activity closes 2300 ms later rather than at once, so the success text is shown
            // before the screen goes away.
            postDelayed(new FinishActivityTask(this), 2300L);
            activity.overridePendingTransition(R.anim.fade, R.anim.hold);
            return;

        case 2:
            LoadingDialogs.showThenDismiss((String)message.obj);
            return;
        }
    }
}
