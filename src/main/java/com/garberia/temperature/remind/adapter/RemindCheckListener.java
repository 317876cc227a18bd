/*
 * Reacts to a reminder row's toggle by setting the reminder's status to 1 or 0 and swapping the
 * row background to match. It then saves the reminder and reschedules its alarm.
 */
package com.garberia.temperature.remind.adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.garberia.temperature.R;
import com.garberia.temperature.remind.RemindMainActivity;
import com.garberia.util.dao.impl.RemindDaoImpl;
import com.garberia.util.entity.Remind;
import com.garberia.util.service.AlarmReceiver;
import com.garberia.util.service.AlarmScheduler;

import java.util.List;

final class RemindCheckListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	private LinearLayout background;
	private int position;
	private List reminds;
	final RemindListAdapter owner;

	public RemindCheckListener(RemindListAdapter remindlistadapter,
			LinearLayout background, int position, List reminds) {
		owner = remindlistadapter;
		this.background = background;
		this.position = position;
		this.reminds = reminds;
	}

	public final void onCheckedChanged(CompoundButton compoundbutton,
			boolean flag) {
		Remind r = (Remind) reminds.get(position);
		if(flag){
			r.setStatus(1);
			((Remind) reminds.get(position)).setStatus(1);
			background.setBackgroundResource(R.drawable.remind_item_selector);
		}else{
			r.setStatus(0);
			((Remind) reminds.get(position)).setStatus(0);
			background.setBackgroundResource(R.drawable.blood_dry_selector);
		}
		// notifyDataSetChanged rebuilds every row from the list, which now holds the new status.
		// The database update follows so that stored and shown state agree.
		owner.notifyDataSetChanged();
		final RemindDaoImpl dao = new RemindDaoImpl(owner.context);
			dao.update(r);
		Log.v("test", "Adapter updateOrStartAlarm:" +r.toString());
			Remind remind = r;
			
		AlarmManager alarmManager = RemindMainActivity.getAlarmManager();
			Intent intent = new Intent(owner.activity, AlarmReceiver.class);
			intent.putExtra("id", remind.getId());
			// The reminder id serves as both the intent extra and the request code, so each
			// reminder gets its own PendingIntent. AlarmScheduler.updateAlarm receives it along
			// with the reminder's new status.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(owner.activity, remind.getId(), intent, 0);
			AlarmScheduler.updateAlarm(alarmManager, intent, pendingIntent, remind);
	}

}
