/*
 * Gesture callback for MyScrollView's fling detector. onScroll returns true when a step is more
 * vertical than horizontal, e.g. distanceX 3 and distanceY 8. That result lets MyScrollView
 * intercept. The other callbacks keep their defaults.
 */
package com.garberia.util.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MyScrollView scrollView;

    ScrollGestureListener(MyScrollView scrollView) {
        this.scrollView=scrollView;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return Math.abs(distanceY) > Math.abs(distanceX);
    }

}
