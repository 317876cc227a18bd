/*
 * Handles the alert's cancel button: stops the sound and vibration, cancels the pending alarm of
 * the reminder that fired, closes the alert and shows a confirmation toast.
 */
package com.garberia.util.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.garberia.temperature.R;

final class StopAlarmListener implements OnClickListener {
    StopAlarmListener(AlarmAlartActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.ringPlayer != null) {
            activity.ringPlayer.release();
        }
        if (activity.vibrateMode == 1) {
            activity.vibrator.cancel();
        }
        Log.v("test", "closeLoop");
        
        
       
        Intent i = new Intent(activity, AlarmReceiver.class);
        // Extras are ignored when matching, so request code alarmId and AlarmReceiver pick the
        // PendingIntent StartAlarmService set for this reminder.
        PendingIntent pending= PendingIntent.getBroadcast(activity, activity.alarmId, i,0);
        Log.v("test", "am.cancel() id:"
                + activity.alarmId);
       // The reminder keeps its status, so later StartAlarmService runs set its alarm again on its
       // next listed day.
       activity.alarmManager.cancel(pending);
        
        activity.finish();
        Toast.makeText(activity, activity.getString(R.string.schedule_feed_temperature), Toast.LENGTH_SHORT).show();
    }

    final AlarmAlartActivity activity;
}
