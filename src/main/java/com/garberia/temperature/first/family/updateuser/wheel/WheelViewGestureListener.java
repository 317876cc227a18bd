/*
 * Turns touch gestures on a WheelView into scrolling. A drag moves it directly, a fling starts a
 * Scroller animation that WheelView then steps through, and a touch while scrolling stops the
 * wheel.
 */
package com.garberia.temperature.first.family.updateuser.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelViewGestureListener extends GestureDetector.SimpleOnGestureListener
{
  final WheelView wheelView;

  WheelViewGestureListener(WheelView paramWheelView)
  {
    this.wheelView = paramWheelView;
  }

  @Override
  public final boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    this.wheelView.startScrolling();
    // distanceY is previous minus current position, hence the negation to follow the finger.
    this.wheelView.doScroll((int)-paramFloat2);
    return true;
  }

  @Override
  public final boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    // Absolute position from offset and item index, for example offset 10, item 3 and height 50
    // give 160. Non-cyclic flings are bounded to 0 through itemsCount times item height.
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
    // The int cast binds to the negated velocity before dividing by 2, so -3001.0 becomes 1500.
    this.wheelView.scroller.fling(0, this.wheelView.lastScrollY, 0, (int)-paramFloat2 / 2, 0, 0, j, i);
    this.wheelView.startScrollAnimation();
    return true;
  }

  @Override
  public final boolean onDown(MotionEvent paramMotionEvent)
  {
    if (this.wheelView.scrollingPerformed)
    {
      // A touch during scrolling stops the scroller and clears pending steps. Returning true means
      // the gesture continues from here.
      this.wheelView.scroller.forceFinished(true);
      this.wheelView.clearMessages();
      return true;
    }
    return false;
  }
}
