/*
 * Holds the title, time and container views of one event row, plus the adapter that built it.
 */
package com.garberia.temperature.record.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class EventHolder
{
  TextView title;
  TextView time;
  LinearLayout container;
  final EventListAdapter adapter;

  EventHolder(EventListAdapter paramEventListAdapter) {
    this.adapter = paramEventListAdapter;
  }
}
