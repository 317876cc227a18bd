/*
 * Opens MainActivity as a signed-in session, with isGuestMode false and from set to 2, then
 * finishes the login activity. LoginHandler posts it 1500 ms after a successful login.
 */
package com.garberia.temperature.user;

import android.content.Intent;

import com.garberia.temperature.MainActivity;

final class OpenMainRunnable implements Runnable {
    final LoginHandler loginHandler;

    OpenMainRunnable(LoginHandler loginHandler) {
        this.loginHandler = loginHandler;
    }

    @Override
    public final void run() {
        Intent mainIntent = new Intent();
        mainIntent.setClass(this.loginHandler.activity.context, MainActivity.class);
        mainIntent.putExtra("isGuestMode", false);
        mainIntent.putExtra("from", 2);
        this.loginHandler.activity.startActivity(mainIntent);
        this.loginHandler.activity.finish();
    }
}
