package com.garberia.temperature.remind.wheel;

/**
 * Replaces the text after the separator with the chosen entry of the items shown and keeps the first
 * number.
 */
final class MinuteWheelListener implements OnWheelChangedListener {
	final TextWheelPicker outer;

	MinuteWheelListener(TextWheelPicker picker) {
		this.outer = picker;
	}

	@Override
	public final void onWheelChanged(WheelView2 wheel) {
		int current = wheel.getCurrentItem();
		
		// 改变父框内容，需要分别获得hour和minute
		int[] hourMinutes = com.garberia.util.text.TextParser.splitToInts(outer.display.getText().toString(), outer.separator);
		outer.display.setText(hourMinutes[0] + outer.separator + wheel.getAdapter().getItem(current));
		
	}
	
}
