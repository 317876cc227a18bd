/*
 * Reacts to a change on the first wheel of a two-wheel TextWheelPicker. Index 14 gives the second
 * wheel altItems and any other index gives it secondaryItems. The display is then rewritten as the
 * first item, the separator and the second wheel's current item.
 */
package com.garberia.temperature.remind.wheel;

final class HourWheelListener implements OnWheelChangedListener {
	final TextWheelPicker outer;

	HourWheelListener(TextWheelPicker picker) {
		this.outer = picker;
	}

	@Override
	public final void onWheelChanged(WheelView2 wheel) {
		int current = wheel.getCurrentItem();
		
		if (current == 14) {
			outer.minuteWheel.setAdapter(new ListWheelAdapter(outer.altItems));
			//改变父框内容
			// The second part is the second wheel's item, kept in range by setAdapter.
			outer.display.setText(String.valueOf((String) outer.primaryItems.get(current)) + outer.separator + outer.minuteWheel.getAdapter().getItem(outer.minuteWheel.getCurrentItem()));
		} else {
			outer.minuteWheel.setAdapter(new ListWheelAdapter(outer.secondaryItems));
			//改变父框内容
			outer.display.setText(String.valueOf((String) outer.primaryItems.get(current)) + outer.separator + outer.minuteWheel.getAdapter().getItem(outer.minuteWheel.getCurrentItem()));
		}
		
	}
	
}
