package com.garberia.temperature.remind.wheel;

import java.util.List;

/**
 * Written for this project from its callers: wheel items taken from a list, each shown by its
 * toString().
 */
public class ListWheelAdapter implements WheelAdapter {
	private List items;

	public ListWheelAdapter(List items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items == null ? 0 : items.size();
	}

	public String getItem(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		Object item = items.get(index);
		return item == null ? null : item.toString();
	}

	/** Length of the longest item text. */
	public int getMaximumLength() {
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
