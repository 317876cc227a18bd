/*
 * Timer task that posts message 1 to the UI handler, which redraws the connection state from
 * MainActivity.bleState on the handler's thread.
 */
package com.garberia.temperature.first;

import android.os.Message;

import java.util.TimerTask;

final class StatusPollTask extends TimerTask {
    StatusPollTask(FirstMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        msg.what = 1;
        activity.uiHandler.sendMessage(msg);
    }

    final FirstMainActivity activity;
}
