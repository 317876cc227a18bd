/*
 * Background loop that, while the activity's animating flag stays true, alternates frame between 0
 * and 1 every 200 ms and posts message 5, so the handler repaints the flashing overlay on its own
 * thread.
 */
package com.garberia.temperature.first;

import android.os.Message;

final class AnimationThread extends Thread {
    AnimationThread(FirstMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        while (activity.animating) {
            activity.belowThreshold = false;
            activity.frame = ((++activity.frameCounter) % 2);
            Message msg = new Message();
            msg.what = 5;
            activity.uiHandler.sendMessage(msg);
            try {
                Thread.sleep(200L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    final FirstMainActivity activity;
}
