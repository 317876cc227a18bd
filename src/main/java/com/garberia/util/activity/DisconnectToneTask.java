/*
 * Plays the disconnect tone that MyActivity3 prepared, when the task gets to run.
 */
package com.garberia.util.activity;

/**
 * Started by MyActivity3.playDisconnectTone when the thermometer's connection is lost (a GATT
 * disconnect or a Bluetooth state change): plays the tone that MyActivity3 prepared (R.raw.beeq),
 * unless a connection came back before this runs.
 */
final class DisconnectToneTask implements Runnable {
	final MyActivity3 activity;

	DisconnectToneTask(final MyActivity3 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Both fields are read when the task runs, not when it is created, so changes made in
		// between decide the outcome; a null player plays nothing.
		if (activity.firstRun && activity.mediaPlayer != null) {
			activity.mediaPlayer.start();
		}
	}
}
