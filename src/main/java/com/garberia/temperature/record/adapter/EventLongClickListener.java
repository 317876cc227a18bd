/*
 * Opens the record screen's delete dialog for the event at one list position when its row is
 * long-pressed.
 */
package com.garberia.temperature.record.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.garberia.temperature.record.RecordMainActivity;
import com.garberia.util.entity.BT_Event;

final class EventLongClickListener implements View.OnLongClickListener
{
  private int position;
private LinearLayout container;
final EventListAdapter adapter;

public EventLongClickListener(EventListAdapter paramEventListAdapter, int paramInt, LinearLayout paramLinearLayout)
  {
    this.adapter = paramEventListAdapter;
    this.position = paramInt;
    this.container = paramLinearLayout;
  }

  public final boolean onLongClick(View paramView)
  {
    // The id is read from the adapter's events at click time; returning false reports the long
    // click as not consumed.
    RecordMainActivity.showDeleteDialog(((BT_Event)this.adapter.events.get(this.position)).getId());
    return false;
  }
}
