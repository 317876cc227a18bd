/*
 * Starts the scroll-settling checks of BirthDatePickerHandler for one picker strip: each move
 * event queues a message keyed by viewId 100 ms later. Returning false lets the scroll view still
 * handle the touch itself.
 */
package com.garberia.temperature.first.family;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

final class BirthDatePickerTouchListener implements View.OnTouchListener {



	public final boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		int newX = (int) event.getRawX();
		// Reset on every touch event, so the handler's first check compares against 0 rather than
		// the last position.
		lastScrollX = 0;
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			if (lastScrollX != newX) {
				handler.sendMessageDelayed(handler.obtainMessage(viewId, v), 100L);
			}
			break;
		}
		return false;
		
		
	}

	public BirthDatePickerTouchListener(AddBirthdayActivity addBirthdayActivity, int viewId,Activity context) {
		this.activity = addBirthdayActivity;
		this.lastScrollX = 0;
		this.viewId = 0;
		this.handler = new BirthDatePickerHandler(this);
		this.viewId =  viewId;
		this.context = context;
	}

	/**
	 * Shared with the handler: lastScrollX holds the scroll X of the last check and viewId keys
	 * its messages.
	 */
	int lastScrollX, viewId=0;

	Activity context;

	Handler handler;
	final AddBirthdayActivity activity;
}
