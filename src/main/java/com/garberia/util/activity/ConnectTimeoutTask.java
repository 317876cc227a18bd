/*
 * Timer task that posts the activity's timeout message code to the activity's handler, so the
 * handler acts on the timeout rather than the timer thread.
 */
package com.garberia.util.activity;

import android.os.Message;

import java.util.TimerTask;

final class ConnectTimeoutTask extends TimerTask {
	final MyActivity3 activity;
	ConnectTimeoutTask(final MyActivity3 activity) {
		super();
		this.activity = activity;
	}
	@Override
	public final void run() {
		final Message message = new Message();
		message.what = activity.timeoutMessage;
		activity.handler.sendMessage(message);
	}
}
