/*
 * Timer task that advances alertSeconds by one per run; on a multiple of 10 (including 0) it
 * clears alertShown and restarts the count, so 10 becomes 2 and the alert may fire again.
 */
package com.garberia.temperature.first;

import java.util.TimerTask;

final class CounterTask extends TimerTask {
    CounterTask(FirstMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.alertSeconds % 10 == 0) {
            activity.alertShown = false;
            activity.alertSeconds = 1;
        }
        activity.alertSeconds += 1;
    }

    final FirstMainActivity activity;
}
