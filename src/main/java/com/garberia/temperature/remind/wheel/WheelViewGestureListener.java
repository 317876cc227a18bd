/*
 * Turns touch gestures on a WheelView into scrolling by writing its scroller and position fields
 * directly. A drag moves the wheel by the finger's vertical distance. A fling starts the Scroller
 * from the current item's pixel position and hands off to the view's scroll loop. A touch while
 * the wheel is scrolling stops it.
 */
package com.garberia.temperature.remind.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelViewGestureListener extends GestureDetector.SimpleOnGestureListener {

	final WheelView wheelView;

	WheelViewGestureListener(WheelView picker) {
		this.wheelView = picker;
	}

	@Override
	public final boolean onDown(MotionEvent event) {
		if (this.wheelView.isScrolling) {
			this.wheelView.scroller.forceFinished(true);
			this.wheelView.stopScrolling();
			
			return true;
		}
		else {
			return false;
		}
	}


	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float vel) {
		this.wheelView.scrollPosition = this.wheelView.currentItem
				* this.wheelView.getItemHeight() + this.wheelView.baseOffset;

		int max;
		if (this.wheelView.cyclic) {
			max = Integer.MAX_VALUE;
		} else {
			// A non-cyclic wheel with 12 items of height 50 can fling between 0 and 600 pixels.
			max = ((this.wheelView.adapter.getItemsCount() * this.wheelView
					.getItemHeight()));
		}

		int min;
		if (this.wheelView.cyclic) {
			min = -max;
		} else {
			min = 0;
		}

		// The velocity is negated, cast to int and then halved with integer division, so 801
		// becomes -400; x stays fixed at 0.
		this.wheelView.scroller.fling(0, this.wheelView.scrollPosition, 0,
				(int) (-vel) / 2, 0, 0, min, max);

		this.wheelView.startScrolling();
		
		return true;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float x, float distanceY) {
		this.wheelView.onScrollStart();
		this.wheelView.doScroll((int) (-distanceY));
		return true;
	}
}
