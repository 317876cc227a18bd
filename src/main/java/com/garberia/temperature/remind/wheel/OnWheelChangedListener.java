/*
 * Callback whose implementations read the passed wheel's current item and update a display.
 */
package com.garberia.temperature.remind.wheel;

public interface OnWheelChangedListener {
	void onWheelChanged(WheelView2 wheel);
}
