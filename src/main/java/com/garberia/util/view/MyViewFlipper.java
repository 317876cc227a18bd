/*
 * ViewFlipper that switches between two pages on a horizontal swipe. currentIndex holds
 * Config.STATE_OFF or STATE_ON and is used directly as an index into indicators. Those two values
 * must therefore be valid indices there. A swipe over 20 px to the right goes back a page only
 * from STATE_ON; one to the left advances only from STATE_OFF. A horizontal move under 10 px is
 * consumed as a tap when pageListener is set. Moves of 10 to 20 px change nothing, e.g. down at
 * 100 and up at 85.
 */
package com.garberia.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.garberia.temperature.R;
import com.garberia.util.config.Config;

public class MyViewFlipper extends ViewFlipper{
	private Context context;
	private int currentIndex=Config.STATE_OFF;
	private PageChangeListener pageListener;
	private ImageView[] indicators;
	
	float downX;
	float downY;
	
	public MyViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}

	/**
	 * Resets all indicators to the unselected background.
	 */
	private void updateIndicators() {
		for (int i = 0; i < indicators.length; i++) {
			indicators[i].setBackgroundResource(R.drawable.shape_circle_white);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()){
		case MotionEvent.ACTION_DOWN:
			downX=event.getX();
			downY=event.getY();
			break;
		case MotionEvent.ACTION_UP:
            // Example: down at 100 and up at 105 is under 10 px, so it counts as a tap.
            if (Math.abs(event.getX()-this.downX)<10){
            	if (this.pageListener!=null){
            		((Integer)(this.getTag())).intValue();
            		return true;
            	}
            }
            
            // Example: down at 100 and up at 125 exceeds 120, so it is a right swipe.
            if (event.getX() > this.downX + 20.0f) {
            	if(this.currentIndex==Config.STATE_ON){
 	               setInAnimation(this.context, R.anim.slide_in_left);
 	               setOutAnimation(this.context, R.anim.slide_out_right);
 	               showPrevious();
 	               this.currentIndex = Config.STATE_OFF;
            	}
	               
	            if (indicators!=null){
	               updateIndicators();
	               // Clears every indicator, then marks the one for the current page.
	               indicators[this.currentIndex].setBackgroundResource(R.drawable.shape_circle_gray);
	            }
	          
            } else if (event.getX() < this.downX - 20.0f) {
            	if(this.currentIndex==Config.STATE_OFF){
            		setInAnimation(this.context, R.anim.slide_in_right);
               	    setOutAnimation(this.context, R.anim.slide_out_left);
               	    showNext();
               	    this.currentIndex = Config.STATE_ON;
               }
               
               if (indicators!=null){
                  updateIndicators();
                  indicators[this.currentIndex].setBackgroundResource(R.drawable.shape_circle_gray);
               }
              
            }
			break;
		}
		// Always consuming, including ACTION_DOWN, keeps the rest of the gesture, such as
		// ACTION_UP, coming to this view.
		return true;
	}
}
