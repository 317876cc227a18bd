/*
 * Reacts on the main thread to the outcome of saving an event. Code 1 clears the loading text and
 * posts FinishRunnable one second later, which sends code 3 back here to finish the activity. Code
 * 2 shows a network failure message.
 */
package com.garberia.temperature.record;

import android.os.Handler;
import android.os.Message;

import com.garberia.temperature.R;
import com.garberia.util.LoadingManager;

// 事件异步消息处理类
final class EventMessageHandler extends Handler {
    final AddEventTimeMainActivity activity;

    EventMessageHandler(AddEventTimeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message message) {
        // Posted runnables run here too; they carry what 0, so the switch ignores them.
        super.dispatchMessage(message);
        switch (message.what) {
            case 3:

                this.activity.finish();
                break;
            case 2:
                LoadingManager.showTimedMessage(R.string.family_toast_internet_fail_other);
                break;
            case 1:
                LoadingManager.resetLoadingText();
                postDelayed(new FinishRunnable(this), 1000);
                break;

        }
    }
}
