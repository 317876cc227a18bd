/*
 * Supplies a wheel's items as strings by index, plus count and current index.
 */
package com.garberia.temperature.first.family.updateuser.wheel;

public abstract interface WheelAdapter
{
  public abstract int getItemsCount();

  public abstract String getItem(int paramInt);

  public abstract int getCurrentIndex();
}
