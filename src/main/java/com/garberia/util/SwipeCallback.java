/*
 * Empty type used for the swipe listener that MyLinearLayout holds.
 */
package com.garberia.util;

public interface SwipeCallback {
}
