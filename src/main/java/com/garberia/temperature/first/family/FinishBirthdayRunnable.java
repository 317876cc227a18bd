/*
 * Ends the 2 s wait after a successful save: hides the loading indicator and sends 1234 to the
 * activity's handler to leave the screen.
 */
package com.garberia.temperature.first.family;

import com.garberia.util.LoadingManager;

final class FinishBirthdayRunnable implements Runnable {

	public final void run() {
		LoadingManager.dismissLoading();
		handler.activity.handler.sendEmptyMessage(1234);
	}

	FinishBirthdayRunnable(BirthdayHandler handler) {
		this.handler = handler;
	}

	private final BirthdayHandler handler;

}
