/*
 * Resets the shared application state through the application context rather than the screen
 * itself; the application object must be a Config, or the cast in run throws ClassCastException.
 */
package com.garberia.temperature.user;

import com.garberia.util.config.Config;

/**
 * Runs when the app is left from the pre-login screen: clears the session state the application
 * object holds (cached families, user, client key).
 */
final class ExitCleanupRunnable implements Runnable {
    final UserPreLoginActivity activity;

    ExitCleanupRunnable(UserPreLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((Config) this.activity.getApplicationContext()).reset();
    }
}
