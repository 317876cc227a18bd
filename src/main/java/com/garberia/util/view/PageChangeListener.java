/*
 * Empty marker type; MyViewFlipper only compares its pageListener field with null.
 */
package com.garberia.util.view;

public abstract interface PageChangeListener {
}
