/*
 * Holds the label and icon views of one checked_item row; the byte constructor only delegates to
 * the private one.
 */
package com.garberia.temperature.remind.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder {

	private ItemHolder(CheckedItemAdapter checkeditemadapter) {
		owner = checkeditemadapter;
		label = null;
		icon = null;
	}

	ItemHolder(CheckedItemAdapter checkeditemadapter, byte byte1) {
		this(checkeditemadapter);
	}

	final CheckedItemAdapter owner;

	TextView label;
	ImageView icon;
}
