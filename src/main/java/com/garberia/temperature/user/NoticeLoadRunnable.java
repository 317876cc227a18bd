/*
 * Holds the pre-login screen, but run has an empty body, so starting it changes no state and posts
 * nothing back to the screen.
 */
package com.garberia.temperature.user;

/**
 * Stand-in: started when the pre-login screen is created to load the notice it may show. The code
 * names no source for the notice (no server method, no setting that anything writes), so it loads
 * nothing; the screen shows the notice that DisplayUtil.getNoticeMode selects.
 */
final class NoticeLoadRunnable implements Runnable {
    final UserPreLoginActivity activity;

    NoticeLoadRunnable(UserPreLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
    }
}
