/*
 * Timer task that ends an unanswered alert: it releases the player, cancels vibration when
 * vibrateMode is 1, then finishes the activity.
 */
package com.garberia.util.service;

import android.util.Log;

import java.util.TimerTask;

final class AlarmTimeoutTask extends TimerTask {
    final AlarmAlartActivity activity;

    AlarmTimeoutTask(AlarmAlartActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Log.v("test", "###################### run()");
        if (activity.ringPlayer != null) {
            activity.ringPlayer.release();
        }
        if (activity.vibrateMode == 1) {
            activity.vibrator.cancel();
        }
        activity.finish();
    }
}
