package com.garberia.util;

/**
 * MyListView's refresh listener: onRefresh runs when a pull is released far enough.
 */
public abstract interface Callback
{
  public abstract void onRefresh();
}
