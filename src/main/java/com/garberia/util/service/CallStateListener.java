/*
 * Closes the alert once the phone starts ringing, so the reminder sound stops for an incoming
 * call; idle and off-hook states do nothing.
 */
package com.garberia.util.service;

import android.telephony.PhoneStateListener;

public final class CallStateListener extends PhoneStateListener {
    final AlarmAlartActivity activity;

    public CallStateListener(AlarmAlartActivity activity) {
        this.activity = activity;
    }

    public final void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case android.telephony.TelephonyManager.CALL_STATE_IDLE:
                break;
            case android.telephony.TelephonyManager.CALL_STATE_OFFHOOK:
                break;
            case android.telephony.TelephonyManager.CALL_STATE_RINGING:
                // Only CALL_STATE_RINGING reaches this code, and the finish call also unregisters
                // this listener.
                if (activity.ringPlayer != null) {
                    activity.ringPlayer.release();
                }
                if (activity.vibrateMode == 1) {
                    activity.vibrator.cancel();
                }
                activity.finish();
            default:
                return;
        }
    }
}
