/*
 * Queues a settling check on HeightWheelHandler for each move event, 100 ms later and keyed by the
 * ruler's scroll view id. onTouch does not reset lastScrollY, so it keeps the scroll Y from the
 * handler's last check. Returning false lets the scroll view still scroll.
 */
package com.garberia.temperature.first.family;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.garberia.temperature.R;

final class HeightWheelTouchListener implements View.OnTouchListener {

	HeightWheelTouchListener(AddHeightActivity activity)
	{
		this.activity = activity;
		lastScrollY = 0;
		viewId = R.id.hui_scrollview;
		handler = new HeightWheelHandler(this);
	}
	
    public final boolean onTouch(View view, MotionEvent event)
    {
        int action = event.getAction();
        int newY = (int)event.getRawY();
        switch(action)
        {
        case MotionEvent.ACTION_DOWN:
        	break;
        case MotionEvent.ACTION_MOVE:
        	if(lastScrollY != newY){
        		handler.sendMessageDelayed(handler.obtainMessage(viewId, view), 100);
        	}
           break;
        }
        return false;
    }
	
    int lastScrollY;
    final AddHeightActivity activity;
    Handler handler;
    int viewId;
}
