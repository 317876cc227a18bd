/*
 * Ends the process with exit status 0; ExitClickListener posts it 500 ms after exit is confirmed.
 */
package com.garberia.temperature;

final class ExitRunnable implements Runnable {
    final ExitClickListener owner;

    ExitRunnable(ExitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        System.exit(0);
    }
}
