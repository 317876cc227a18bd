/*
 * Reacts to numeric message codes by updating RecordMainActivity's views and data. Code 111
 * carries a chosen date string, 114 carries the grouped readings built by TempGroupTask, and 115
 * is posted by RefreshTimerTask. Codes 1 and 2 finish the soft delete begun in
 * DeleteConfirmListener, either removing the flagged event or clearing its flag. Several branches
 * rebuild the event list with a fresh EventListAdapter for selectedDate and familyId so the list
 * matches the database.
 */
package com.garberia.temperature.record;

import android.os.Handler;
import android.os.Message;

import com.garberia.temperature.R;
import com.garberia.temperature.record.adapter.EventListAdapter;
import com.garberia.temperature.record.model.RecordHolder;
import com.garberia.temperature.service.network.DensityUtil;
import com.garberia.util.DateUtils;
import com.garberia.util.LoadingManager;
import com.garberia.util.entity.BT_Event;
import com.garberia.util.resource.ResourceReader;

import java.util.Calendar;

final class RecordMessageHandler extends Handler {
	final RecordMainActivity activity;

	RecordMessageHandler(RecordMainActivity recordMainActivity) {
		this.activity = recordMainActivity;
	}

	@Override
	public final void dispatchMessage(Message message) {
		// The superclass dispatch runs first, so any callback or handleMessage has seen the
		// message before the switch below acts on it.
		super.dispatchMessage(message);
		switch (message.what) {
		case 111:
			// selectedDate is static on RecordMainActivity, so every later list rebuild, including
			// those in cases 1, 2 and 18, uses this date.
			RecordMainActivity.selectedDate = (String) message.obj;
			activity.refreshViews();
			activity.today = DateUtils.parseDay(RecordMainActivity.selectedDate);
			// The chart is scrolled only for today, so that the coming full hour lands about
			// dayWidth/6 in from the left edge, plus 10dp; e.g. at 14:20 the hour rounds to 15,
			// giving 900 minutes scaled by dayWidth/1440.
			if (RecordMainActivity.isToday(activity.today)) {
				Calendar calendar = Calendar.getInstance();
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				// round up to the next full hour once minutes have passed
				float horizontalPos = (float) ((calendar.get(Calendar.MINUTE) > 0 ? hour + 1 : hour) * 60)
						* (activity.dayWidth / 1440) - activity.dayWidth / 6
						+ DensityUtil.dipToPx(activity.context, 10.0F);
				activity.horizontalScroll.scrollTo((int) horizontalPos, activity.horizontalScroll.getHeight());
			}
			// reloadPending is set by RecordState.selectDay, and only then is the title rewritten
			// for the new day.
			if (RecordMainActivity.reloadPending) {
				activity.titleView.setText(RecordMainActivity.titleFor(activity, activity.today));
			}
			// A value of 0 gives the year, month, day form with Chinese unit characters, and any
			// other value gives month name, day, comma and year; get(1), get(2) and get(5) are
			// YEAR, zero-based MONTH and DAY_OF_MONTH, hence the +1 on the month.
			if (ResourceReader.readIntResource(activity.context) == 0) {
				activity.tipView.setText(new StringBuilder(String.valueOf(activity.today.get(1)))
						.append("年" + (activity.today.get(2) + 1) + "月").append(activity.today.get(5) + "日")
						.toString());
			} else {
				int i=activity.today.get(2) + 1;
				activity.tipView.setText(new StringBuilder(String.valueOf(RecordMainActivity.monthName(i))).append(" ")
						.append(activity.today.get(5)).append(",").append(activity.today.get(1)).toString());
			}
			EventListAdapter localEventListAdapter = new EventListAdapter(activity.context,
					RecordMainActivity.selectedDate, activity.familyId);
			activity.eventListAdapter.setAdapter(localEventListAdapter);
			// Skipped unless all three calendar adapters exist, so a date change before they are
			// built does not touch null adapters.
			if ((activity.monthAdapter != null) && (activity.nextAdapter != null)
					&& (activity.previousAdapter != null)) {
				activity.monthAdapter.refresh(activity.familyId);
				activity.nextAdapter.refresh(activity.familyId);
				activity.previousAdapter.refresh(activity.familyId);
			}
			return;
		// Looks up the record by deletingTempEventId, which DeleteConfirmListener set to its temp
		// event id, and removes it locally.
		case 1:
			LoadingManager.showTimedMessage(R.string.more_remind_activity_delete_success);
			BT_Event eventModel = activity.eventDao.findByTempEventId(activity.deletingTempEventId);
			activity.eventDao.deleteById(eventModel.getId());
			EventListAdapter eventListAdapter = new EventListAdapter(activity.context, RecordMainActivity.selectedDate,
					activity.familyId);
			activity.eventListAdapter.setAdapter(eventListAdapter);
			break;
		// Undoes the soft delete: the same row is looked up by its temp event id, and its deleted
		// flag is reset to 0 and saved.
		case 2:
			LoadingManager.showTimedMessage(R.string.cancelSuceessMessage);
			eventModel = activity.eventDao.findByTempEventId(activity.deletingTempEventId);
			eventModel.setIsDeleted(0);
			activity.eventDao.save(eventModel);
			eventListAdapter = new EventListAdapter(activity.context, RecordMainActivity.selectedDate,
					activity.familyId);
			activity.eventListAdapter.setAdapter(eventListAdapter);
			break;
		case 12:
			activity.families = activity.config.getFamilies();
			activity.updateFamilyName();
			break;
		// Rebuilds the list and refreshes the calendars only when all three adapters exist;
		// otherwise this code changes nothing.
		case 18:
			if ((activity.monthAdapter != null) && (activity.nextAdapter != null)
					&& (activity.previousAdapter != null)) {
				eventListAdapter = new EventListAdapter(activity.context, RecordMainActivity.selectedDate,
						activity.familyId);
				activity.eventListAdapter.setAdapter(eventListAdapter);
				activity.monthAdapter.refresh(activity.familyId);
				activity.nextAdapter.refresh(activity.familyId);
				activity.previousAdapter.refresh(activity.familyId);
			}
			break;
		case 112:
			activity.nextPage();
			break;
		case 113:
			activity.previousPage();
			break;
		case 114:
			// summaries are the readings and entries the indexes where a new group starts; the
			// container is emptied first so the chart view is never added twice.
			RecordHolder holder = (RecordHolder) message.obj;
			activity.calendarContainer.removeAllViews();
			activity.chartView.setData(holder.getSummaries(), holder.getEntries());
			activity.calendarContainer.addView(activity.chartView);
			break;
		// RefreshTimerTask posts this from its timer thread, so the refresh itself runs here on
		// the handler's thread.
		case 115:
			activity.onRefreshTimer();
			break;
		default:
			break;

		}
	}
}
