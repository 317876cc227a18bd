/*
 * Queues a settling check on WeightWheelHandler for each move event, 100 ms later and keyed by the
 * weight scroll view id. Returning false lets the scroll view still scroll.
 */
package com.garberia.temperature.first.family;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.garberia.temperature.R;

final class WeightWheelTouchListener implements View.OnTouchListener {

	WeightWheelTouchListener(AddWeightActivity activity) {
		this.activity = activity;
		lastScrollX = 0;
		viewId = R.id.weight_scrollview;
		handler = new WeightWheelHandler(this);
	}
    public final boolean onTouch(View view, MotionEvent event)
    {
        int action = event.getAction();
        int newX = (int)event.getRawX();
        // Reset on every touch event, so the handler's first check compares against 0 rather than
        // the last position.
        lastScrollX = 0;
        switch(action)
        {
        case MotionEvent.ACTION_DOWN:
        	break;
        case MotionEvent.ACTION_MOVE:
        	if(lastScrollX != newX){
        		handler.sendMessageDelayed(handler.obtainMessage(viewId, view), 100);
        	}
           break;
        }
        return false;
    }

    int lastScrollX;
    Handler handler;
    final AddWeightActivity activity;
    int viewId;
}
