/*
 * Supplies a wheel's item count, the item text by index, and a maximum length.
 */
package com.garberia.temperature.remind.wheel;

public interface WheelAdapter {

	int getItemsCount();
	
	public abstract String getItem(int index);
	
	int getMaximumLength();
	
}
