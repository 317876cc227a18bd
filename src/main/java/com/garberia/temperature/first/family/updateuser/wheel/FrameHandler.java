/*
 * Handler that holds each timed send back to at least one frame from now, then passes each
 * delivered message to a wrapped step handler.
 */
package com.garberia.temperature.first.family.updateuser.wheel;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Paces a wheel's scroll steps: each message sent to it (also one sent with no delay) is held back
 * to the next frame, about 16 ms on, then handed to the step handler. Without it a step handler
 * that re-posts itself at once would run the whole scroll in one go.
 */
public final class FrameHandler extends Handler
{
  public static final int FRAME_MILLIS = 16;

  private final Handler stepHandler;

  /**
   * The implicit super() ties this handler to the creating thread's Looper, so
   * stepHandler.handleMessage runs on that thread.
   */
  public FrameHandler(Handler stepHandler)
  {
    this.stepHandler = stepHandler;
  }

  @Override
  public boolean sendMessageAtTime(Message message, long uptimeMillis)
  {
    // sendEmptyMessage and sendMessageDelayed end here too: a message due in 5 ms waits 16, and
    // one due in 100 keeps its time.
    return super.sendMessageAtTime(message, Math.max(uptimeMillis, SystemClock.uptimeMillis() + FRAME_MILLIS));
  }

  @Override
  public void handleMessage(Message message)
  {
    this.stepHandler.handleMessage(message);
  }
}
