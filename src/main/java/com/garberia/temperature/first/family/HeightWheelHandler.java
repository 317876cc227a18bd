/*
 * Snaps the vertical height ruler once it stops scrolling and shows the resulting value. While
 * scroll Y keeps changing, it re-posts itself every 100 ms. When two reads match, it floors the
 * offset to a whole step and scrolls there. It then turns the step into a two-decimal height,
 * stores that value times 100 as defaultHeight and splits it into integer and decimal text.
 */
package com.garberia.temperature.first.family;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.util.AppConfig;

final class HeightWheelHandler extends Handler {
	

    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        View view = (View)message.obj;
        if(message.what == owner.viewId)
        {
            if(owner.lastScrollY == view.getScrollY())
            {
            	owner.activity.scrollY = owner.activity.scrollView.getScrollY();
            	// Floors rather than rounds: with pixelsPerCm 10, scroll 57 gives step 5.
            	owner.activity.step = (int)(owner.activity.scrollY / owner.activity.pixelsPerCm);
            	owner.activity.scrollView.smoothScrollTo(owner.activity.scaleLayout.getMeasuredWidth(), (int)(owner.activity.step * owner.activity.pixelsPerCm));
                // With step 5 and currentHeight 95, heightIn is 10.0, so (40 - 10) / 10 = 3.0,
                // heightParts becomes "3" and "0", and defaultHeight becomes 300.
                float heightIn = (owner.activity.step + owner.activity.currentHeight) / 10.0F;
        		
        		float heightOut = (AppConfig.roundTo((4*10-heightIn)/10.0f,100));
        		owner.activity.heightParts = Float.toString(heightOut).split("\\.");
        		owner.activity.updateSpring();
        		owner.activity.defaultHeight = Math.round(AppConfig.roundTo((4*10-heightIn)/10.0f,100) * 100);
        		owner.activity.integerText.setText(owner.activity.heightParts[0]);
				// Pads a single decimal digit to two, so 3.0 shows as 3 and 00.
				if(owner.activity.heightParts[1].length() == 1)
					owner.activity.decimalText.setText(owner.activity.heightParts[1] + "0");
				else
					owner.activity.decimalText.setText(owner.activity.heightParts[1]);
                
                owner.handler.removeMessages(owner.viewId);
            } else
            {
                owner.handler.sendMessageDelayed(owner.handler.obtainMessage(owner.viewId, view), 100);
                owner.lastScrollY = view.getScrollY();
            }
        }
    }
    
    HeightWheelHandler(HeightWheelTouchListener listener){
		this.owner = listener;
	}
    
    private final HeightWheelTouchListener owner;
}
