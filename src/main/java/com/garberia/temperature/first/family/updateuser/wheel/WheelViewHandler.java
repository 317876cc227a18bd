/*
 * Runs one animation step of a WheelView per message. Each step advances the scroller, scrolls by
 * the change since the last step, and re-sends the same message code until the scroller finishes.
 * On finishing, code 0 calls justify and any other code calls finishScrolling.
 */
package com.garberia.temperature.first.family.updateuser.wheel;

import android.os.Handler;
import android.os.Message;

final class WheelViewHandler extends Handler
{
  final WheelView wheelView;

  WheelViewHandler(WheelView paramWheelView)
  {
    this.wheelView = paramWheelView;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    this.wheelView.scroller.computeScrollOffset();
    int i = this.wheelView.scroller.getCurrY();
    // For example lastScrollY 160 and current Y 130 give a scroll of 30. Storing the new Y keeps
    // the next delta relative to this step.
    int j = this.wheelView.lastScrollY - i;
    this.wheelView.lastScrollY = i;
    if (j != 0)
      this.wheelView.doScroll(j);
    // A difference of zero means the final position is reached, so the scroller is forced to
    // finished.
    if (Math.abs(i - this.wheelView.scroller.getFinalY()) <= 0)
    {
      this.wheelView.scroller.getFinalY();
      this.wheelView.scroller.forceFinished(true);
    }
    // keep animating until the scroller is done
    if (!this.wheelView.scroller.isFinished())
      this.wheelView.animationHandler.sendEmptyMessage(paramMessage.what);
    else if (paramMessage.what == 0)
      this.wheelView.justify();
    else
      this.wheelView.finishScrolling();
  }
}
