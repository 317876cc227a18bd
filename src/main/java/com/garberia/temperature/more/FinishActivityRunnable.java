/*
 * Closes the activity held by the given PasswordResultHandler; that handler posts it 1500 ms after
 * a successful change.
 */
package com.garberia.temperature.more;

final class FinishActivityRunnable implements Runnable {

    final PasswordResultHandler handler;

    FinishActivityRunnable(PasswordResultHandler passwordresulthandler)
    {
        handler = passwordresulthandler;
    }

    @Override
    public final void run()
    {
        handler.activity.finish();
    }
}
