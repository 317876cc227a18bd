/*
 * Turns touch gestures on a WheelView4 into scrolling. A drag moves it directly, a fling starts a
 * Scroller animation that WheelView4 then steps through, and a touch while scrolling stops the
 * wheel.
 */
package com.garberia.temperature.first.family.updateuser.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelView4GestureListener extends GestureDetector.SimpleOnGestureListener
{
  final WheelView4 wheelView;

  WheelView4GestureListener(WheelView4 paramWheelView4)
  {
    this.wheelView = paramWheelView4;
  }

  @Override
  public final boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    this.wheelView.startScrolling();
    // distanceY is the previous position minus the current one, so it is negated to move the wheel
    // with the finger.
    this.wheelView.doScroll((int)-paramFloat2);
    return true;
  }

  @Override
  public final boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    // Absolute scroll position, for example currentItem 3, item height 50 and offset 10 give 160.
    // A non-cyclic fling is then held between 0 and itemsCount times item height.
    this.wheelView.lastScrollY = (this.wheelView.scrollingOffset + this.wheelView.currentItem * this.wheelView.getItemHeight());
    int i;
    int j;
    // a cyclic wheel may be flung without bounds
    if (this.wheelView.cyclic)
      i = Integer.MAX_VALUE;
    else
      i = this.wheelView.adapter.getItemsCount() * this.wheelView.getItemHeight();
    if (this.wheelView.cyclic)
      j = -i;
    else
      j = 0;
    // The cast applies to the negated velocity before the integer halving, so a velocity of
    // -3001.0 gives 1500.
    this.wheelView.scroller.fling(0, this.wheelView.lastScrollY, 0, (int)-paramFloat2 / 2, 0, 0, j, i);
    this.wheelView.startScrollAnimation();
    return true;
  }

  @Override
  public final boolean onDown(MotionEvent paramMotionEvent)
  {
    if (this.wheelView.scrollingPerformed)
    {
      // Stop the animation and drop queued steps, and return true so the gesture continues from
      // this touch with the wheel halted.
      this.wheelView.scroller.forceFinished(true);
      this.wheelView.clearMessages();
      return true;
    }
    return false;
  }
}
