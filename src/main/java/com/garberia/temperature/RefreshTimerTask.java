package com.garberia.temperature;

import android.os.Message;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
    @Override
    public final void run() {
        Message message = new Message();
        // Each timer tick posts message 1112 to the BLE host's handler, which rescans.
        message.what = 1112;
        MainActivity.config2.getDataHandler().sendMessage(message);
    }
}
