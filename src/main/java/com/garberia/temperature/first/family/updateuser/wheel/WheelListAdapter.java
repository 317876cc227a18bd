/*
 * Adapts a raw List to WheelAdapter: a null list counts as empty, and an index out of range or a
 * null element yields a null item.
 */
package com.garberia.temperature.first.family.updateuser.wheel;

import java.util.List;

/**
 * Wheel items taken from a list; each item is shown as its toString().
 */
public class WheelListAdapter implements WheelAdapter
{
  private final List items;

  public WheelListAdapter(List items)
  {
    this.items = items;
  }

  @Override
  public int getItemsCount()
  {
    return this.items == null ? 0 : this.items.size();
  }

  @Override
  public String getItem(int index)
  {
    // Bounds come from getItemsCount, so a null list rejects every index before get is reached.
    if (index < 0 || index >= getItemsCount())
      return null;
    Object item = this.items.get(index);
    return item == null ? null : item.toString();
  }

  /** The list holds no selection of its own (the wheel's getCurrentItem() does): always 0. */
  @Override
  public int getCurrentIndex()
  {
    return 0;
  }
}
