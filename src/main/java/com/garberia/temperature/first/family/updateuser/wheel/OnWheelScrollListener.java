/*
 * Scroll start and end callbacks on a WheelView; the end one may throw ParseException.
 */
package com.garberia.temperature.first.family.updateuser.wheel;

import java.text.ParseException;

public abstract interface OnWheelScrollListener
{
  public abstract void onScrollingStarted(WheelView paramWheelView);

  public abstract void onScrollingFinished(WheelView paramWheelView)
    throws ParseException;
}
