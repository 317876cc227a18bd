/*
 * WheelView subclass that swaps in its own step handler and gesture listener in setup; drawing,
 * measuring and scrolling come from WheelView.
 */
package com.garberia.temperature.first.family.updateuser.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

/**
 * The same wheel as WheelView, stepped by its own WheelView4Handler and WheelView4GestureListener.
 */
public class WheelView4 extends WheelView
{
  public WheelView4(Context context)
  {
    super(context);
  }

  public WheelView4(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public WheelView4(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  @Override
  public void setup()
  {
    // WheelView's constructors call setup after its field initializers, so these replace the
    // handler and detector made there.
    super.setup();
    this.animationHandler = new FrameHandler(new WheelView4Handler(this));
    this.gestureDetector = new GestureDetector(getContext(), new WheelView4GestureListener(this));
    this.gestureDetector.setIsLongpressEnabled(false);
  }
}
