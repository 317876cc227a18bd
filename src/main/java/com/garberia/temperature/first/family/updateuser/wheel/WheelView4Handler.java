/*
 * Runs one animation step of a WheelView4 per message. Each step advances the scroller, applies
 * the movement since the previous step, and re-posts itself until the scroller finishes. The
 * message code of the first message decides the ending: 0 calls justify and any other code calls
 * finishScrolling.
 */
package com.garberia.temperature.first.family.updateuser.wheel;

import android.os.Handler;
import android.os.Message;

final class WheelView4Handler extends Handler
{
  final WheelView4 wheelView;

  WheelView4Handler(WheelView4 paramWheelView4)
  {
    this.wheelView = paramWheelView4;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    this.wheelView.scroller.computeScrollOffset();
    int i = this.wheelView.scroller.getCurrY();
    // Delta from the previous step, for example lastScrollY 160 and current 130 scroll by 30.
    // lastScrollY is updated so the next step measures from here.
    int j = this.wheelView.lastScrollY - i;
    this.wheelView.lastScrollY = i;
    if (j != 0)
    {
      this.wheelView.doScroll(j);
    }
    if (Math.abs(i - this.wheelView.scroller.getFinalY()) <= 0)
    {
      this.wheelView.scroller.getFinalY();
      this.wheelView.scroller.forceFinished(true);
    }
    // keep animating until the scroller is done
    if (!this.wheelView.scroller.isFinished())
    {
      this.wheelView.animationHandler.sendEmptyMessage(paramMessage.what);
      return;
    }
    // Code 0 ends with justify; the re-posted code is unchanged, so a sequence keeps its ending.
    if (paramMessage.what == 0)
    {
      this.wheelView.justify();
      return;
    }
    this.wheelView.finishScrolling();
  }
}
