/*
 * Holds the six views of one remind_list_item row, found in RemindListAdapter.getView and used
 * while binding that row.
 */
package com.garberia.temperature.remind.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

final class RemindViewHolder {

	ToggleButton toggle;
	TextView daysText;
	TextView periodText;
	TextView timeText;
	LinearLayout background;
	LinearLayout clickArea;

}
