/*
 * Runs one second after code 1: dismisses the loading view, then sends code 3 through the
 * activity's handler so EventMessageHandler finishes the screen.
 */
package com.garberia.temperature.record;

import com.garberia.util.LoadingManager;

final class FinishRunnable implements Runnable {
    final EventMessageHandler handler;

    FinishRunnable(EventMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        LoadingManager.dismissLoading();
        this.handler.activity.handler.sendEmptyMessage(3);

    }
}
