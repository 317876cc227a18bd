/*
 * Serves region rows from the list as passed, without copying it. getPositionForLetter scans that
 * list from the top, and getView reuses the scan to decide whether a row starts a new letter
 * group. Groups are therefore contiguous only when the list is already sorted.
 */
package com.garberia.temperature.user.myview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.temperature.R;

import java.util.List;

/**
 * Rows of the region list, already sorted by letter. The first row of each letter shows the
 * letter as a header above the name.
 */
public class RegionAdapter extends BaseAdapter {
    private final Context context;
    private final List<RegionItem> items;

    public RegionAdapter(Context context, List<RegionItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows are inserted or removed.
        return position;
    }

    /**
     * The position of the first item sorted under the letter, or -1 when none is.
     */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getSortLetters().equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A row is inflated only when no recycled view is offered; both kinds are then filled
            // in below.
            view = LayoutInflater.from(context).inflate(R.layout.user_register_region_list_item,
                    parent, false);
        }
        RegionItem item = items.get(position);
        TextView letterView = (TextView) view.findViewById(R.id.user_register_region_selection_catalog);
        TextView nameView = (TextView) view.findViewById(R.id.user_register_region_selection_title);
        // With sort letters A, A, B, rows 0 and 2 are the first of their letter and show a header,
        // while row 1 does not.
        if (getPositionForLetter(item.getSortLetters()) == position) {
            letterView.setVisibility(View.VISIBLE);
            letterView.setText(item.getSortLetters());
        } else {
            // A recycled row may still be showing an old header, so it is hidden explicitly here.
            letterView.setVisibility(View.GONE);
        }
        nameView.setText(item.getName());
        return view;
    }
}
