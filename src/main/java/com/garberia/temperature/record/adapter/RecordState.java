/*
 * Backs a one-week strip of seven cells starting at startDate, flagging days with temperature
 * records for a family and marking today and the selected day. The constructor and refresh both
 * query record dates from startDate to six days later and match them to the seven days in order.
 * refresh overwrites the flags the constructor created and redraws, so it must run after the
 * constructor. selectDay sends a 111 message for a flagged day and keeps its day key in the static
 * selectedDay. calendar is a scratch date reset from startDate before each use.
 */
package com.garberia.temperature.record.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.temperature.remind.wheel.DimensionUtil;
import com.garberia.temperature.record.RecordMainActivity;
import com.garberia.util.DateUtils;
import com.garberia.util.config.Config;
import com.garberia.util.dao.TempDao;
import com.garberia.util.dao.impl.TempDaoImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class RecordState extends BaseAdapter {

	private Context context;
	private Calendar startDate;
	/**
	 * Fixed at 7, one cell for each day from startDate through startDate plus 6.
	 */
	private int dayCount = 7;
	private List dayFlags;
	private Config config;
	private LayoutInflater inflater;
	private String startKey;
	private String endKey;
	private Calendar calendar;
	private TempDao tempDao;
	private int todayPosition = -1;
	private int cellSize = 0;

	/**
	 * A static day key shared by every RecordState; each instance compares its cells against it,
	 * so the selection shows in whichever week holds that day.
	 */
	public static String selectedDay;

	public RecordState(Context paramContext, Calendar paramCalendar, int paramInt) {
		this.dayFlags = new ArrayList();
		this.inflater = LayoutInflater.from(paramContext);
		this.context = paramContext;
		this.config = ((Config) paramContext.getApplicationContext());
		this.startDate = paramCalendar;
		this.calendar = Calendar.getInstance();
		this.tempDao = new TempDaoImpl(paramContext);
		List localList = new ArrayList();
		this.startKey = DateUtils.formatDateTime(paramCalendar.getTime());
		// get(1), get(2) and get(5) are YEAR, MONTH and DAY_OF_MONTH; add(5, 6) moves to the
		// seventh day shown.
		this.calendar.set(paramCalendar.get(1), paramCalendar.get(2), paramCalendar.get(5));
		this.calendar.add(5, 6);
		this.endKey = DateUtils.formatDateTime(this.calendar.getTime());
		localList = this.tempDao.findRecordDates(this.startKey, this.endKey, paramInt);
		int i = 0;
		// i advances only on a match, so the walk expects distinct day keys in ascending order
		// within the range; e.g. keys for the third and sixth days give false, false, true, false,
		// false, true, false.
		for (int j = 0; j < this.dayCount; ++j) {
			this.calendar.set(paramCalendar.get(1), paramCalendar.get(2), paramCalendar.get(5));
			this.calendar.add(5, j);
			if (localList.size() > i)
				if (((String) localList.get(i)).equals(DateUtils.formatDay(this.calendar.getTime()))) {
					this.dayFlags.add(Boolean.valueOf(true));
					++i;
				} else {
					this.dayFlags.add(Boolean.valueOf(false));
				}
			else {
				this.dayFlags.add(Boolean.valueOf(false));
			}
			// todayPosition is found only here; refresh does not recompute it.
			if (this.todayPosition == -1) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				if (sdf.format(Calendar.getInstance().getTime()).equals(sdf.format(this.calendar.getTime())))
					this.todayPosition = j;
			}

		}
		// The cast needs an Activity context; each cell's square side is a seventh of the screen
		// width.
		this.cellSize = (DimensionUtil.getScreenWidth((Activity) paramContext) / 7);
	}

	public final void refresh(int paramInt) {
		List localList = new ArrayList();
		this.startKey = DateUtils.formatDateTime(this.startDate.getTime());
		this.calendar.set(this.startDate.get(1), this.startDate.get(2), this.startDate.get(5));
		this.calendar.add(5, 6);
		this.endKey = DateUtils.formatDateTime(this.calendar.getTime());
		localList = this.tempDao.findRecordDates(this.startKey, this.endKey, paramInt);
		int i = 0;
		for (int j = 0; j < this.dayCount; ++j) {
			this.calendar.set(this.startDate.get(1), this.startDate.get(2), this.startDate.get(5));
			this.calendar.add(5, j);
			if (localList.size() > i)
				if (((String) localList.get(i)).equals(DateUtils.formatDay(this.calendar.getTime()))) {
					// set, not add, keeps the list at exactly seven entries.
					this.dayFlags.set(j, true);
					++i;
				} else {
					this.dayFlags.set(j, false);
				}
			else {
				this.dayFlags.set(j, false);
			}
		}
		notifyDataSetChanged();
	}

	public final boolean selectDay(int pos) {
		boolean bool = false;
		// Days that are not flagged cannot be selected and return false.
		if (((Boolean) this.dayFlags.get(pos)).booleanValue()) {
			Message localMessage = new Message();
			this.calendar.set(this.startDate.get(1), this.startDate.get(2), this.startDate.get(5));
			this.calendar.add(5, pos);
			localMessage.what = 111;
			String str = DateUtils.formatDateTime(this.calendar.getTime());
			localMessage.obj = str;
			selectedDay = DateUtils.toDayKey(str);
			// reloadPending is read when a 111 message is handled, and it decides whether the
			// title is rewritten.
			RecordMainActivity.reloadPending = true;
			this.config.getNotifyHandler().sendMessage(localMessage);
			bool = true;
		}
		return bool;
	}

	public final int getCount() {
		return this.dayCount;
	}

	public final Object getItem(int paramInt) {
		return Integer.valueOf(paramInt);
	}

	public final long getItemId(int paramInt) {
		return 0L;
	}

	public final View getView(int pos, View convertView, ViewGroup paramViewGroup) {
		RecordStateHolder holder;
		if (convertView == null) {
			holder = new RecordStateHolder(this);
			convertView = this.inflater.inflate(R.layout.calendar_item_month, null);
			holder.label = ((TextView) convertView.findViewById(R.id.textview_item_month));
			holder.cell = ((RelativeLayout) convertView.findViewById(R.id.layout_item_month));
			convertView.setTag(holder);
		} else {
			holder = (RecordStateHolder) convertView.getTag();
		}
		// Each bind forces the cell to a cellSize square.
		holder.cell.getLayoutParams().width = this.cellSize;
		holder.cell.getLayoutParams().height = this.cellSize;
		this.calendar.set(this.startDate.get(1), this.startDate.get(2), this.startDate.get(5));
		this.calendar.add(5, pos);
		holder.label.setText(Integer.toString(this.calendar.get(5)));
		String str = DateUtils.toDayKey(DateUtils.formatDateTime(this.calendar.getTime()));
		// The selected circle replaces everything else; otherwise the today circle is set first,
		// and a day with records then overrides it with has_follow.
		if (str.equals(selectedDay)) {
			holder.label.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle));
			holder.label.setTextColor(this.context.getResources().getColor(R.color.textWhite));
		} else {
			holder.label.setBackgroundDrawable(null);
			holder.label.setTextColor(this.context.getResources().getColor(R.color.cal_text_color));
			if ((this.todayPosition != -1) && (this.todayPosition == pos))
				holder.label.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle2));
			if (((Boolean) this.dayFlags.get(pos)).booleanValue())
				holder.label.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.has_follow));
		}
		return convertView;
	}

}
