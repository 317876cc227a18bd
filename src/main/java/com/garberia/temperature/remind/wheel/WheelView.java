/*
 * Adds only constructors; with no three-argument one, layout inflation uses the two-argument
 * constructor, which runs WheelView2's init like the others.
 */
package com.garberia.temperature.remind.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Written for this project: WheelViewScrollHandler and WheelViewGestureListener drive a view of
 * this name with the same members as WheelView2, so it is WheelView2 under a second name.
 */
public class WheelView extends WheelView2 {
	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
