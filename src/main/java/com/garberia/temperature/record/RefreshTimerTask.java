/*
 * Runs on a java.util.Timer thread and only posts code 115, so the refresh work happens on the
 * activity's handler.
 */
package com.garberia.temperature.record;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
	final RecordMainActivity activity;

	RefreshTimerTask(RecordMainActivity recordMainActivity) {
		this.activity = recordMainActivity;
	}

	@Override
	public final void run() {
		this.activity.handler.sendEmptyMessage(115);
	}
}
