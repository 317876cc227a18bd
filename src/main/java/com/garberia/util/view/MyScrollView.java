/*
 * ScrollView that feeds every touch to a GestureDetector supplied through setListeners, and to its
 * own fling detector driven by ScrollGestureListener. setListeners must be called before touch
 * events arrive, since both dispatchTouchEvent and onTouchEvent use gestureDetector
 * unconditionally. Interception happens only when ScrollView would intercept and the fling
 * detector reports a mostly vertical scroll.
 */
package com.garberia.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView{
	GestureDetector gestureDetector;
	private GestureDetector flingDetector;
	private ScrollListener scrollListener;
	private float touchDownY=0.0f;
	
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.flingDetector=new GestureDetector(new ScrollGestureListener(this));
		this.setFadingEdgeLength(0);
		this.setHorizontalFadingEdgeEnabled(false);
	}

	public final void setListeners(GestureDetector gestureDetector, ScrollListener scrollListener) {
		this.gestureDetector=gestureDetector;
		this.scrollListener=scrollListener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		this.gestureDetector.onTouchEvent(ev);
		super.dispatchTouchEvent(ev);
		// Reports every event as consumed, whatever the children did.
		return true;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// && short-circuits, so the fling detector only sees events for which ScrollView itself
		// would intercept.
		return super.onInterceptTouchEvent(ev) && this.flingDetector.onTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		super.onTouchEvent(ev);
		switch (ev.getAction()){
		case MotionEvent.ACTION_DOWN:
			this.touchDownY=ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			if ((ev.getY()-this.touchDownY)>50.0f){
				// moved down by more than 50 px
			}else if((ev.getY()-this.touchDownY)<50.0f){
				// any other movement
			}
			break;
		default:
			break;
		}
		
		// The result comes from the supplied detector, not from ScrollView's own handling.
		return this.gestureDetector.onTouchEvent(ev);
	}
}
