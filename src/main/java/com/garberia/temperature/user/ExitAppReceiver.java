/*
 * Finishes the pre-login activity on any broadcast it receives; the action is not checked here, so
 * the filter it is registered with decides what reaches it.
 */
package com.garberia.temperature.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by the pre-login screen for the app's exit broadcast ("退出应用程序", sent by
 * pre-login's own back and by the main screen's exit): closes the pre-login screen.
 */
final class ExitAppReceiver extends BroadcastReceiver {
    final UserPreLoginActivity activity;

    ExitAppReceiver(UserPreLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.finish();
    }
}
