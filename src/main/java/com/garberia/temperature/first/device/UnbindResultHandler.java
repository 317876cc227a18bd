/*
 * Applies the unbind result after the base dispatch, deleting the local record and closing the
 * screen on success, or showing the text it carries otherwise.
 */
package com.garberia.temperature.first.device;

import android.os.Handler;
import android.os.Message;

import com.garberia.temperature.R;
import com.garberia.util.dialog.LoadingDialogs;

/**
 * 解绑请求完成之后，根据结果作处理
 */
final class UnbindResultHandler extends Handler
{

    final DeviceDetailsActivity activity;

   UnbindResultHandler(DeviceDetailsActivity devicedetailsactivity)
   {
   	activity = devicedetailsactivity;
   }

   @Override
   public final void dispatchMessage(Message message)
   {
       // The base call runs the Runnable of a posted task; FinishDelayedTask comes back through
       // here with what 0 and falls past both cases.
       super.dispatchMessage(message);
       // what 1 deletes the record of activity.peripheralId and closes the screen after 2300 ms;
       // what 2 shows the text it carries.
       switch(message.what)
       {
       case 1:
    	   // The local record is removed only once DeleteDeviceTask has mapped the server reply to
    	   // what 1.
    	   activity.dataHelper.removeDevice(activity.peripheralId);
           LoadingDialogs.showThenDismiss("解绑成功");
           postDelayed(new FinishDelayedTask(this), 2300L);
           activity.overridePendingTransition(R.anim.fade, R.anim.hold);
           break;

       case 2:
           LoadingDialogs.showThenDismiss((String)message.obj);
           break;
       }
   }
}
