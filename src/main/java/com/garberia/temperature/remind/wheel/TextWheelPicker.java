/*
 * Binds WheelView2 wheels to item lists and mirrors the chosen text into a TextView. The
 * eight-argument constructor drives two wheels whose values are joined by separator. It parses the
 * display's current text into two numbers and subtracts offsets to get the starting indices. It
 * then attaches HourWheelListener and MinuteWheelListener, which read this class's package-visible
 * fields to rewrite display. The other two constructors drive a single wheel from primaryItems,
 * start it at index 0 and attach SingleWheelListener.
 */
package com.garberia.temperature.remind.wheel;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.util.config.Config;
import com.garberia.util.text.TextParser;

import java.util.List;

public final class TextWheelPicker {
	public static boolean enabled = false;
	private int[] offsets;
	TextView display;
	/**
	 * primaryItems fills the first wheel; the second wheel shows altItems or secondaryItems,
	 * chosen from the first value.
	 */
	List primaryItems,secondaryItems,altItems;
	private Config config;
	/**
	 * Package-visible so HourWheelListener can swap its adapter when the first wheel moves.
	 */
	WheelView2 minuteWheel;
	String separator;
	private Activity activity;
	private WheelView2 wheel;
	private View rootView;
	private TextView label = null;
	
	public TextWheelPicker(Activity activity, View rootView, TextView display, List primaryItems, List secondaryItems, List altItems, String separator, int[] offsets) {
		this.activity = activity;
		this.display = display;
		this.primaryItems = primaryItems;
		this.secondaryItems = secondaryItems;
		this.altItems = altItems;
		this.separator = separator;
		this.offsets = offsets;
		this.rootView = rootView;
		
		this.hourWheel = (WheelView2) this.rootView.findViewById(R.id.wheel_hour_hour);
		this.minuteWheel = (WheelView2) this.rootView.findViewById(R.id.wheel_hour_min);
		
		this.hourWheel.setAdapter(new ListWheelAdapter(this.primaryItems));
		
		// a first value of 109 switches the second wheel to the alternative items
		if (TextParser.splitToInts(this.display.getText().toString(), this.separator)[0] == 109) {
			
			
			// set the minuteWheel adapter to use altItems
			this.minuteWheel.setAdapter(new ListWheelAdapter(this.altItems));
		}
		else {
			//set the minuteWheel adapter to use secondaryItems
			this.minuteWheel.setAdapter(new ListWheelAdapter(this.secondaryItems));
		}
		

		// Each offset is the value of item 0 on its wheel, so value minus offset gives the index:
		// values 9 and 30 with offsets {1, 0} select indices 8 and 30. The display text must hold
		// two numbers joined by separator.
		int[] hourMinutes = TextParser.splitToInts(display.getText().toString(), this.separator);
		this.hourWheel.setCurrentItem(hourMinutes[0] - this.offsets[0]);
		this.minuteWheel.setCurrentItem(hourMinutes[1] - this.offsets[1]);

		
		this.hourWheel.addChangingListener(new HourWheelListener(this));
		this.minuteWheel.addChangingListener(new MinuteWheelListener(this));

	}
	
	private WheelView2 hourWheel;
	
	private Integer defaultIndex;

	public TextWheelPicker(Activity activity, TextView display, List primaryItems) {
		this.activity = activity;
		this.config = ((Config) this.activity.getApplicationContext());
		this.display = display;
		
		this.primaryItems = primaryItems;
		this.defaultIndex = 0;
		
		// rootView is only set by the two-wheel constructor, so here the wheel is looked up in the
		// activity's layout.
		if (this.rootView == null) {
			this.wheel = ((WheelView2) this.activity.findViewById(R.id.wheel_single_label));
		} else {
			this.wheel = ((WheelView2) this.rootView.findViewById(R.id.wheel_single_label));
		}
		
		bindWheel();
		bindDisplay();
	}
	
	/**
	 * Same setup as the constructor above, but it binds the wheel_single_label_bg view and also
	 * starts at index 0.
	 */
	public TextWheelPicker(Activity activity, TextView display, List primaryItems, byte index) {
		this.activity = activity;
		this.config = ((Config) this.activity.getApplicationContext());
		this.display = display;
		
		this.primaryItems = primaryItems;
		this.defaultIndex = 0;
		
		if (this.rootView == null) {
			this.wheel = ((WheelView2) this.activity.findViewById(R.id.wheel_single_label_bg));
		} else {
			this.wheel = ((WheelView2) this.rootView.findViewById(R.id.wheel_single_label_bg));
		}
		
		bindWheel();
		bindDisplay();
	}

	/**
	 * Fills the single wheel from primaryItems and selects defaultIndex; primaryItems needs at
	 * least one item.
	 */
	private void bindWheel() {
		this.wheel.setAdapter(new ListWheelAdapter(this.primaryItems));
		this.wheel.setCurrentItem(this.defaultIndex.intValue());
	}

	/**
	 * Shows the defaultIndex item at once so the text matches the wheel before any change; later
	 * changes arrive through SingleWheelListener.
	 */
	private void bindDisplay() {
		this.display.setText((CharSequence) this.primaryItems.get(this.defaultIndex.intValue()));
		
		this.wheel.addChangingListener(new SingleWheelListener(this));
	}

	/**
	 * Reads the single wheel, which only the one-wheel constructors assign; the two-wheel
	 * constructor leaves it unset.
	 */
	public final int getSelectedIndex() {
		return this.wheel.getCurrentItem();
	}

	/**
	 * Moves the single wheel only; this method does not write to display itself.
	 */
	public final void setSelectedIndex(int defaultIndex) {
		this.wheel.setCurrentItem(defaultIndex);
	}
}
