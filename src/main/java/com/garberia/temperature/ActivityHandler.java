package com.garberia.temperature;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the result codes that FamilyLoader posts for request 20.
 */
final class ActivityHandler extends Handler {
    final MainActivity activity;

    ActivityHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        // Code 20 means the family load succeeded. Code 21 means it failed and is retried.
        switch (msg.what) {
            case 12: {
                activity.loadFamilies(12);
                break;
            }
            case 20: {
                activity.startTempSync();
                break;
            }
            case 21: {
                // retry while fewer than four attempts have been made
                if (activity.familyLoadRetries < 4) {
                    // Each retry raises familyLoadRetries, so retries stop once it reaches 4.
                    activity.familyLoadRetries = activity.familyLoadRetries + 1;
                    this.activity.loadFamilies(20);
                    break;
                }
            }
        }
    }
}
