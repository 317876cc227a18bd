/*
 * Gesture listener for MyLinearLayout. It passes each down event to MyLinearLayout.handleDown and
 * claims scrolls that are mostly horizontal.
 */
package com.garberia.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends
		GestureDetector.SimpleOnGestureListener {
	final MyLinearLayout layout;

	SwipeGestureListener(final MyLinearLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onDown(final MotionEvent e) {
		MyLinearLayout.handleDown(layout);
		return super.onDown(e);
	}

	@Override
	public boolean onScroll(final MotionEvent e1, final MotionEvent e2,
			final float distanceX, final float distanceY) {
		if (!this.layout.pressed) {
			SwipeCallback callback = this.layout.swipeListener;
		}

		// Returns true unless vertical movement exceeds horizontal, so a tie claims the scroll;
		// for example, dx 10 and dy 4 give true.
		return !(Math.abs(distanceY) > Math.abs(distanceX));
	}
}
