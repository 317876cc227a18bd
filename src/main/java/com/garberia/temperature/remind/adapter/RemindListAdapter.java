/*
 * Turns a list of Remind objects into reminder rows. Each getView call inflates a new row, sizes
 * it from the screen height, and fills the days, period and time text according to the reminder's
 * type. It sets the toggle and background from the reminder's status. It then attaches check,
 * touch, click and long-click listeners that read back this adapter's context, activity and
 * reminds fields.
 */
package com.garberia.temperature.remind.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garberia.temperature.R;
import com.garberia.util.common.MyUtil;
import com.garberia.util.entity.Remind;

import java.util.List;

public final class RemindListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * These package fields are read by the listener classes. reminds is the same list object the
	 * caller passed in, so changes made by the listeners are seen by the caller.
	 */
	Context context;
	Activity activity;
	List reminds;
	private static MediaPlayer mediaPlayer;
	private boolean enabled = false;

	public RemindListAdapter(Context context, List reminds, Activity activity) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		mediaPlayer = new MediaPlayer();
		this.reminds = reminds;
		this.activity = activity;
	}

	public final int getCount() {
		return reminds.size();
	}

	public final Object getItem(int i) {
		return null;
	}

	public final long getItemId(int i) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		RemindViewHolder holder = null;

		convertView = inflater.inflate(R.layout.remind_list_item, null);
		holder = new RemindViewHolder();
		holder.toggle = (ToggleButton) convertView
				.findViewById(R.id.id_item_check);
		holder.daysText = (TextView) convertView
				.findViewById(R.id.id_days_text);
		holder.periodText = (TextView) convertView
				.findViewById(R.id.id_period_text);
		holder.timeText = (TextView) convertView
				.findViewById(R.id.id_time_text);
		holder.background = (LinearLayout) convertView
				.findViewById(R.id.item_background);
		holder.clickArea = (LinearLayout) convertView
				.findViewById(R.id.item_click_area);

		// The value given to MyUtil.dipToPx steps down as the screen grows: a height of 1080 or
		// more gives 90, 854 to 1079 gives 100, and anything smaller gives 110. The result becomes
		// the row height in the layout params.
		Display currDisplay = activity.getWindowManager().getDefaultDisplay();// 获取屏幕当前分辨率
		int displayHeight = currDisplay.getHeight();
		int h = 110;
		if (displayHeight >= 1080) {
			h = 90;
		} else if (displayHeight >= 854) {
			h = 100;
		} else {
			h = 110;
		}
		h = MyUtil.dipToPx(activity, h);
		Log.d("test", "h::" + h);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, h);
		convertView.setLayoutParams(params);
		// Type 2 rows take their time from after the first space of getDatetime(). Their day text
		// is set only when getDays() is exactly two characters long; otherwise daysText keeps the
		// layout's own text.
		if (((Remind) reminds.get(position)).getType() == 2) {
			System.out.println(((Remind) reminds.get(position)).getType());
				if (((Remind) reminds.get(position)).getDays().length() == 2) {
					System.out.println("sddasd"
							+ ((Remind) reminds.get(position)).getDays());
					((Remind) reminds.get(position)).getDays();
					StringBuffer sb = new StringBuffer();
					// the interval label, the separator, then the interval value
					String str[] = new String[3];
					str[0] = "<font font color=#373737>" + context.getString(R.string.docandmysoft_alarm_interval) + " </font>";
					str[1] = "<font font color=#373737>, </font>";
					str[2] = "<font font color=#373737>" + ((Remind) reminds.get(position)).getDays() + "</font>";
					for (String str1 : str) {
						sb.append(str1);
					}
					holder.daysText.setText(Html.fromHtml(sb.toString()));
				}
			
			String times[] = ((Remind) reminds.get(position)).getDatetime()
					.split(" ");
			String period;
			// The hour is the part of times[1] before the colon: a value ending in " 08:30" gives
			// hour 8, so R.string.monring is used; hours of 12 and later use R.string.afternoon.
			int hour = Integer.parseInt(times[1].split(":")[0]);
			if (hour < 12) {
				period = context.getResources().getString(R.string.monring);
			} else {
				period = context.getResources().getString(R.string.afternoon);
			}
			holder.periodText.setText(period);
			holder.timeText.setText(times[1]);

		} else {
			// Other types hold a comma-separated list of day numbers. Type 0 is prefixed with
			// remind_every_day and any other type with remind_every_week, followed by a comma
			// separator.
			if (((Remind) reminds.get(position)).getDays().split(",").length > 0) {
				String days[] = ((Remind) reminds.get(position)).getDays()
						.split(",");
				StringBuffer sb = new StringBuffer();
				if (((Remind) reminds.get(position)).getType() == 0) {
					sb.append("<font font color=#373737>"
							+ context.getResources().getString(
									R.string.remind_every_day) + " "
							+ "</font>");
				} else {
					sb.append("<font font color=#373737>"
							+ context.getResources().getString(
									R.string.remind_every_week) + " </font>");
				}

				sb.append("<font font color=#373737>, </font>");
				// Seven entries collapse to the single every-day string instead of listing each
				// day.
				if (days.length == 7) {
					sb.append("<font font color=#373737>"
							+ context.getString(R.string.day_everyday) + " "
							+ "</font>");
				} else {
					for (int j = 0; j < days.length; j++) {
						// Entries are trimmed before parsing, so "1, 3" works. Numbers 0 to 6 map
						// to the Sunday through Saturday strings, so "1,5" appends day_monday then
						// day_friday; any other number adds nothing.
						int dayNum = Integer.parseInt(days[j].trim());
						switch (dayNum) {
						case 0:
							sb.append("<font font color=#373737>"
									+ context.getString(R.string.day_Sunday)
									+ " " + "</font>");
							break;
						case 1:
							sb.append("<font font color=#373737>"
									+ context.getString(R.string.day_monday)
									+ " " + "</font>");
							break;
						case 2:
							sb.append("<font font color=#373737>"
									+ context.getString(R.string.day_tuesday)
									+ " " + "</font>");
							break;
						case 3:
							sb.append("<font font color=#373737>"
									+ context.getString(R.string.day_wensday)
									+ " " + "</font>");
							break;
						case 4:
							sb.append("<font font color=#373737>"
									+ context.getString(R.string.day_thursday)
									+ " " + "</font>");
							break;
						case 5:
							sb.append("<font font color=#373737>"
									+ context.getString(R.string.day_friday)
									+ " " + "</font>");
							break;
						case 6:
							sb.append("<font font color=#373737>"
									+ context.getString(R.string.day_saturday)
									+ " " + "</font>");
							break;
						}
					}
				}

				holder.daysText.setText(Html.fromHtml(sb.toString()));
			}
			String period;
			// For these types getDatetime() is the time itself, such as "14:05", which gives hour
			// 14 and the afternoon string; the whole value is also shown as the time.
			int hour = Integer.parseInt(((Remind) reminds.get(position))
					.getDatetime().split(":")[0]);
			if (hour < 12) {
				period = context.getResources().getString(R.string.monring);
			} else {
				period = context.getResources().getString(R.string.afternoon);
			}
			holder.periodText.setText(period);
			holder.timeText.setText(((Remind) reminds.get(position))
					.getDatetime());
		}
		if (((Remind) reminds.get(position)).getStatus() == 0) {
			holder.toggle.setChecked(false);
		} else {
			holder.toggle.setChecked(true);
		}
		final Remind r = (Remind) reminds.get(position);
		
		if(r.getStatus() == 1){
			holder.background.setBackgroundResource(R.drawable.remind_item_selector);
		}else{
			holder.background.setBackgroundResource(R.drawable.blood_dry_selector);
		}
		
		// The listener is attached after setChecked so that setting the initial state does not
		// fire RemindCheckListener. Otherwise every bind would save the reminder and reschedule
		// its alarm.
		holder.toggle.setOnCheckedChangeListener(new RemindCheckListener(this,holder.background,position,reminds));
		
		// The touch listener returns false, so the click and long-click listeners set next still
		// receive the same events on clickArea.
		holder.clickArea.setOnTouchListener(new RemindTouchListener(this,holder.background,r));
		
		holder.clickArea.setOnClickListener(new RemindItemClickListener(this, position));
		
		holder.clickArea.setOnLongClickListener(new RemindLongClickListener(this,position,holder.background));
		
		return convertView;
	}

}
