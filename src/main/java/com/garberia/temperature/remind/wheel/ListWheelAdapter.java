/*
 * Adds getMaximumLength, a scan of every item's text for the longest, to the list adapter.
 */
package com.garberia.temperature.remind.wheel;

import com.garberia.temperature.first.family.updateuser.wheel.WheelListAdapter;

import java.util.List;

/**
 * Written for this project from its callers: the family wheels' list adapter (items taken from a
 * list, each shown by its toString()) as this package's WheelAdapter.
 */
public class ListWheelAdapter extends WheelListAdapter implements WheelAdapter {

	public ListWheelAdapter(List items) {
		super(items);
	}

	/** Length of the longest item text. */
	public int getMaximumLength() {
		// Null items are skipped, and an empty or null list gives 0; items "7" and "12" give 2.
		// Each call walks all items again.
		int max = 0;
		for (int i = 0; i < getItemsCount(); i++) {
			String item = getItem(i);
			if (item != null && item.length() > max) {
				max = item.length();
			}
		}
		return max;
	}
}
