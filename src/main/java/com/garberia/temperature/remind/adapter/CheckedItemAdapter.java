/*
 * Shows a list of labels, each with a radio icon set from a parallel boolean array. Every row is
 * inflated fresh and filled through an ItemHolder.
 */
package com.garberia.temperature.remind.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.temperature.R;

import java.util.List;

public final class CheckedItemAdapter extends BaseAdapter {

	private ItemHolder holder;
	private List items;

	private LayoutInflater inflater;
	/**
	 * Indexed by row position, so it must hold at least items.size() entries or getView throws on
	 * the last rows.
	 */
	private boolean[] checked;

	public CheckedItemAdapter(Context context, List items, boolean[] checked) {
		this.items = items;
		this.checked = checked;
		inflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return null;
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// The passed convertView is ignored and a new checked_item row is inflated on each call,
		// so a row's look comes only from items and checked.
		convertView = inflater.inflate(R.layout.checked_item, null);
		holder = new ItemHolder(this, (byte) 0);
		holder.label = (TextView) convertView.findViewById(R.id.id_item_label);
		holder.icon = (ImageView) convertView
				.findViewById(R.id.id_imageview_icon);
		holder.label.setText((CharSequence) items.get(position));
		if (checked[position]) {
			holder.icon
					.setBackgroundResource(R.drawable.repeat_radiobutton_checked);
		} else {
			holder.icon
					.setBackgroundResource(R.drawable.repeat_radiobutton_unchecked);
		}
		return convertView;
	}

}
