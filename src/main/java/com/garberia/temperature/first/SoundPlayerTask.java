/*
 * Plays the alert sound only when both reminderOn and soundEnabled are set. The player is created
 * while the field is null and is then reused until HidePanelListener releases it; any failure is
 * printed and swallowed.
 */
package com.garberia.temperature.first;

import android.media.MediaPlayer;

import com.garberia.temperature.R;

final class SoundPlayerTask implements Runnable {
    SoundPlayerTask(FirstMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if ((activity.reminderOn) && (activity.soundEnabled)) {
            try {
                if (activity.player == null) {
                    activity.player = MediaPlayer.create(activity.context, R.raw.sound);
                }
                activity.player.start(); //音频开始播放
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    final FirstMainActivity activity;
}
