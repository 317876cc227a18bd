/*
 * On tap, posts the retry task to the given handler, so it runs later on that handler's thread,
 * unless RetryViewFactory counts the tap as rapid.
 */
package com.garberia.util;

import android.os.Handler;
import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	private final Handler handler;
	private final Runnable task;

	RetryClickListener(final Handler handler, final Runnable task) {
		this.handler = handler;
		this.task = task;
	}

	@Override
	public void onClick(final View v) {
		if (!RetryViewFactory.isRapidClick()) {
			handler.post(task);
		}
	}
}
