/*
 * Lists the events stored for one day and family, one row each, showing a meal or bedtime label
 * and the record's hour and minute. The constructor loads the events once through findByDateRange,
 * so callers replace the adapter to show changes, as RecordMessageHandler does. Each row's
 * container gets an EventLongClickListener that opens the delete dialog for that event.
 */
package com.garberia.temperature.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.util.dao.EventDao;
import com.garberia.util.dao.impl.EventDaoImpl;
import com.garberia.util.entity.BT_Event;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class EventListAdapter extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  ArrayList events;
  private EventDao eventDao;
  private BT_Event currentEvent;

  public EventListAdapter(Context paramContext, String paramString, int paramInt)
  {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(this.context);
    Calendar localDate = Calendar.getInstance();
    try {
		// Only the leading yyyy-MM-dd part is read; if parsing fails, localDate keeps the current
		// date and time.
		localDate.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(paramString));
	} catch (ParseException e) {
		e.printStackTrace();
	}
    this.eventDao = new EventDaoImpl(paramContext);
    List<BT_Event>  temp = this.eventDao.findByDateRange(localDate, paramInt);
    // The cast needs findByDateRange to return an ArrayList; EventLongClickListener reads events
    // directly by position.
    this.events = (ArrayList) temp;
  }

  public final int getCount() {
    return this.events.size();
  }

  
  public final Object getItem(int paramInt)
  {
    return null;
  }

  public final long getItemId(int paramInt) {
    return 0L;
  }

  
  public final View getView(int index, View paramView, ViewGroup paramViewGroup)
  {
    // A new view is inflated for every row and paramView is ignored, so rows are never recycled.
    EventHolder holder = new EventHolder(this);
    View view = this.inflater.inflate(R.layout.template_records, null);
    holder.title = ((TextView)view.findViewById(R.id.deleterecordTitle));
    holder.time = ((TextView)view.findViewById(R.id.deleterecordTime));
    holder.container = ((LinearLayout)view.findViewById(R.id.records));
    holder.container.setBackgroundResource(R.drawable.events_item2);
    view.setTag(holder);
    this.currentEvent = ((BT_Event)this.events.get(index));
    // Types 1 to 4 pick the breakfast, lunch, dinner and bedtime labels; any other type leaves the
    // title as inflated.
    switch (this.currentEvent.getEventType()) {
    case 1:
      holder.title.setText(this.context.getResources().getString(R.string.lblBreakfasts));
      break;
    case 2:
      holder.title.setText(this.context.getResources().getString(R.string.lblLunchs));
      break;
    case 3:
        holder.title.setText(this.context.getResources().getString(R.string.lblDinners));
      break;
    case 4:
      holder.title.setText(this.context.getResources().getString(R.string.lblBedtimes));
    }

    // recordDate is expected as a date, a space, then a colon-separated time; e.g. a time part of
    // 07:45:00 is shown as 07:45.
    String[] arrayOfString = this.currentEvent.getRecordDate().split(" ")[1].split(":");
    holder.time.setText(new StringBuilder(String.valueOf(arrayOfString[0])).append(":").append(arrayOfString[1]).toString());
    // index is captured per row and resolved against events only when the long click happens.
    holder.container.setOnLongClickListener(new EventLongClickListener(this, index, holder.container));
    return view;
  }
}
