/*
 * Resets the sync retry counter, reloads the record day and then starts a temperature sync through
 * SyncPayloads with the activity's handler. The day is RecordMainActivity.selectedDate when it is
 * set, otherwise today's date formatted by DateUtils. Either way it is normalized into
 * RecordState.selectedDay, reloadPending is cleared and message 111 carries the raw date string.
 */
package com.garberia.temperature;

import com.garberia.temperature.record.RecordMainActivity;
import com.garberia.temperature.record.adapter.RecordState;
import com.garberia.util.DateUtils;
import com.garberia.util.MessageDispatcher;
import com.garberia.util.sync.SyncPayloads;

import java.util.Date;
import java.util.TimerTask;

final class RecordTimerTask extends TimerTask {
    final MainActivity activity;

    RecordTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SyncPayloads.retryCount.getAndSet(0);
        if (RecordMainActivity.selectedDate != null) {
            RecordState.selectedDay = DateUtils.normalizeDate(RecordMainActivity.selectedDate);
            RecordMainActivity.reloadPending = false;
            MessageDispatcher.send(111, MainActivity.config2.getNotifyHandler(), RecordMainActivity.selectedDate);
        } else {
            String todayStr = DateUtils.formatDate(new Date());
            RecordState.selectedDay = DateUtils.normalizeDate(todayStr);
            RecordMainActivity.reloadPending = false;
            MessageDispatcher.send(111, activity.handler, todayStr);
        }
        SyncPayloads.startTempSync(activity.handler, MainActivity.appContext, MainActivity.config2);
    }
}
