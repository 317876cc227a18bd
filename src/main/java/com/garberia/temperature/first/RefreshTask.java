/*
 * Timer task that posts message 3 to the activity's UI handler, which redraws the temperature
 * curve on the handler's thread.
 */
package com.garberia.temperature.first;

import android.os.Message;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {
    RefreshTask(FirstMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        msg.what = 3;
        activity.uiHandler.sendMessage(msg);
    }

    final FirstMainActivity activity;
}
