/*
 * Turns a horizontal swipe into page changes: the down event stores its x, and on the up event a
 * move of more than 30 pixels to the left calls nextPage and one to the right calls previousPage;
 * e.g. down at 200 and up at 150 gives 50, so nextPage runs.
 */
package com.garberia.temperature.record;

import android.view.MotionEvent;
import android.view.View;

final class SwipeTouchListener implements View.OnTouchListener {
	final RecordMainActivity activity;

	SwipeTouchListener(RecordMainActivity recordMainActivity) {
		this.activity = recordMainActivity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case 0:
			activity.touchStartX = event.getX();
			break;
		case 1:
			float currentX = event.getX();
			if (activity.touchStartX - currentX > 30.0F) {
				activity.nextPage();
			} else if (currentX - activity.touchStartX > 30.0F) {
				activity.previousPage();
			}

			break;
		}
		// Returning true consumes the down event as well, which keeps the later up event coming to
		// this listener.
		return true;
	}
}
