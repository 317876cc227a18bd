/*
 * Copies the primaryItems entry at the wheel's current index into the picker's display, keeping a
 * one-wheel picker's text in step.
 */
package com.garberia.temperature.remind.wheel;

final class SingleWheelListener implements OnWheelChangedListener {
	final TextWheelPicker picker;

	SingleWheelListener(TextWheelPicker picker) {
		this.picker = picker;
	}

	@Override
	public final void onWheelChanged(WheelView2 wheel) {
		int index = wheel.getCurrentItem();
		this.picker.display.setText((CharSequence) this.picker.primaryItems.get(index));
	}
}
