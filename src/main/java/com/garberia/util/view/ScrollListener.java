/*
 * Empty marker type that MyScrollView stores through setListeners.
 */
package com.garberia.util.view;

public abstract interface ScrollListener {
}
