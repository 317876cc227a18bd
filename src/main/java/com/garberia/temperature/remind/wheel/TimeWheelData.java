/*
 * Holder of five raw lists that start empty and are filled by the picker; the references are
 * final, but the lists stay open to adding and clearing.
 */
package com.garberia.temperature.remind.wheel;

import java.util.ArrayList;
import java.util.List;

/**
 * Written for this project from TimeWheelPicker, which fills these lists: the labels of the date,
 * AM/PM, hour and minute wheels, and the raw Time values in the same order as dates.
 */
final class TimeWheelData {
	final TimeWheelPicker picker;
	final List dates = new ArrayList();
	final List ampmItems = new ArrayList();
	final List hours = new ArrayList();
	final List minutes = new ArrayList();
	final List timeStrings = new ArrayList();

	TimeWheelData(TimeWheelPicker picker) {
		this.picker = picker;
	}
}
