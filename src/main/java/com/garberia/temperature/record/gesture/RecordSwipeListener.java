/*
 * Turns a horizontal fling over a given layout into a message for a handler, acting as a
 * GestureDetector listener. onFling checks that both the start and end touches fall vertically
 * inside the layout. It then sends code 112 through MessageDispatcher for a leftward swipe or 113
 * for a rightward one. The other gesture callbacks either return false or pass through to the base
 * class.
 */
package com.garberia.temperature.record.gesture;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.garberia.util.MessageDispatcher;

public final class RecordSwipeListener extends GestureDetector.SimpleOnGestureListener {
    private LinearLayout layout;
    private Handler handler;

    public RecordSwipeListener(LinearLayout layout, Handler handler) {
        this.layout = layout;
        this.handler = handler;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent, float velocityX, float velocityY) {
        // The layout top is read with getLocationInWindow on every fling, so it reflects where the
        // layout sits now.
        int[] location = new int[2];
        layout.getLocationInWindow(location);
        int layoutTop = location[1];

        // Only react when both touch points lie within the layout's vertical bounds
        if (layoutTop < motionEvent1.getRawY()) {
            // Bounds are strict: a touch exactly on the top or bottom edge sends nothing.
            if (layoutTop + layout.getMeasuredHeight() > motionEvent1.getRawY()) {
                if (layoutTop < motionEvent.getRawY()) {
                    if (layoutTop + layout.getMeasuredHeight() > motionEvent.getRawY()) {
                        // motionEvent1 is the down event and motionEvent the current one, so start
                        // minus end above 30 px means a leftward move. For example, x 200 to 150
                        // gives 50, and with |velocityX| over 15 px/s code 112 is sent.
                        if (motionEvent1.getX() - motionEvent.getX() > 30.0F && Math.abs(velocityX) > 15.0F) {
                            MessageDispatcher.sendMessage(112, handler, null);
                        } else if (motionEvent.getX() - motionEvent1.getX() > 30.0F && Math.abs(velocityX) > 15.0F) {
                            MessageDispatcher.sendMessage(113, handler, null);
                        }
                    }
                }
            }
        }

        // True is returned even when no message went out.
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent, float distanceX, float distanceY) {
        return super.onScroll(motionEvent1, motionEvent, distanceX, distanceY);
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
        super.onShowPress(motionEvent);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }
}
