package com.garberia.util;

/**
 * Single-method callback. Implementers supply execute2.
 */
public abstract interface Callback
{
  public abstract void execute2();
}
