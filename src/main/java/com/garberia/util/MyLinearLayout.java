/*
 * A LinearLayout that feeds every touch to a GestureDetector built on SwipeGestureListener and
 * intercepts the gesture from its children whenever the detector consumes an event.
 */
package com.garberia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {

	private boolean isIntercepted;
	boolean pressed = false;
	private GestureDetector gestureDetector = new GestureDetector(
			new SwipeGestureListener(this));
	public SwipeCallback swipeListener;
	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// dispatchTouchEvent runs before onInterceptTouchEvent for the same event, so the
		// detector's answer is stored here first and then returned as the intercept decision.
		isIntercepted = gestureDetector.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP
				&& swipeListener != null) {
		}

		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		super.onInterceptTouchEvent(ev);
		return isIntercepted;// 拦截不传递
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// handleDown sets pressed; any touch reaching the layout itself clears it.
		this.pressed = false;
		return super.onTouchEvent(event);
	}

	/** A touch went down on the layout. */
	static void handleDown(MyLinearLayout layout) {
		layout.pressed = true;
	}
}
