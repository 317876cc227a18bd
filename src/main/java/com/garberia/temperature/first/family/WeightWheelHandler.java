/*
 * Snaps the horizontal weight ruler once scrolling stops. It re-posts itself every 100 ms until
 * two scroll X reads match. It then floors the offset to a whole step, scrolls there and shows
 * step / 10 as the weight.
 */
package com.garberia.temperature.first.family;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.util.AppConfig;

final class WeightWheelHandler extends Handler {

	WeightWheelHandler(WeightWheelTouchListener listener){
		this.owner = listener;
	}
	
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        View view = (View)message.obj;
        if(message.what == owner.viewId)
        {
            if(owner.lastScrollX == view.getScrollX())
            {
            	owner.activity.scrollX = owner.activity.scrollView.getScrollX();
            	// With pixelsPerKg 8 and scroll 100, the step is 12, the view scrolls to 96 and
            	// currentWeight becomes 1.2.
            	owner.activity.step = (int)(owner.activity.scrollX / owner.activity.pixelsPerKg);
            	owner.activity.scrollView.smoothScrollTo((int)(owner.activity.step * owner.activity.pixelsPerKg), owner.activity.scaleLayout.getMeasuredHeight());
            	owner.activity.currentWeight = owner.activity.step / 10F;
            	owner.activity.weightText.setText(Float.toString(AppConfig.roundTo(owner.activity.currentWeight, 10)));
                owner.handler.removeMessages(owner.viewId);
            } else
            {
                owner.handler.sendMessageDelayed(owner.handler.obtainMessage(owner.viewId, view), 100);
                owner.lastScrollX = view.getScrollX();
            }
        }
    }
    
    private final WeightWheelTouchListener owner;
}
