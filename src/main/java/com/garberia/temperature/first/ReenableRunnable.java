package com.garberia.temperature.first;

/**
 * Sets measuring before startMeasuring; the handler clears it on state 2, 1003 and 1004.
 */
final class ReenableRunnable implements Runnable {
    ReenableRunnable(FirstMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.measuring = true;
        activity.startMeasuring();
    }

    final FirstMainActivity activity;
}
