/*
 * Loads readings for the selected date and family through findRecent and splits them into groups
 * wherever two neighbouring readings are more than 300 seconds apart. It then posts the readings
 * and the group start indexes to the activity's handler as message 114 for charting.
 */
package com.garberia.temperature.record;

import com.garberia.temperature.record.model.RecordHolder;
import com.garberia.util.MessageDispatcher;
import com.garberia.util.entity.Temp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class TempGroupTask implements Runnable {
	final RecordMainActivity activity;

	TempGroupTask(RecordMainActivity recordMainActivity) {
		this.activity = recordMainActivity;
	}

	@Override
	public final void run() {
		// Locking on the class lets only one run at a time replace and walk activity.temps.
		synchronized (RecordMainActivity.class) {

			activity.temps = activity.tempDao.findRecent(RecordMainActivity.selectedDate, activity.familyId);
			System.out.println("temps=" + activity.temps.size());
			List<Integer> groupStarts = new ArrayList<Integer>();
			RecordHolder recordHolder = new RecordHolder();
			for (int i = 0; i < activity.temps.size(); i++) {
				// The last reading has no successor, so only pairs i and i+1 are compared; an
				// empty or single-item list yields no group starts.
				if (i + 1 <= activity.temps.size() - 1) {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date date1 = new Date();
					Date date2 = new Date();
					try {
						date1 = sdf.parse(((Temp) activity.temps.get(i)).getRecordDate());
						date2 = sdf.parse(((Temp) activity.temps.get(i + 1)).getRecordDate());
						long interval = Math.abs((date1.getTime() - date2.getTime()) / 1000);
						// Index i+1 starts a new group; e.g. readings at 10:00:00, 10:04:00 and
						// 10:12:00 give gaps of 240 and 480 seconds, so only index 2 is added.
						// Math.abs makes the order of the pair irrelevant.
						if (interval > 300) {
							groupStarts.add(i + 1);
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
			recordHolder.setSummaries(activity.temps);
			recordHolder.setEntries(groupStarts);
			MessageDispatcher.dispatch(114, activity.handler, recordHolder);
		}
	}

}
