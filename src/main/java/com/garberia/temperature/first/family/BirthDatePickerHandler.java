/*
 * Snaps the year, month and day strips of the birth-date picker to the nearest item once scrolling
 * stops. While the tracked view's scroll X keeps changing, the handler re-posts itself every 100
 * ms. When two reads match, it rounds the offset to an item index, redraws that strip's
 * DateCalibrationView around the index, scrolls to it and writes the chosen value back into the
 * activity. State is shared through the owning touch listener (viewId, lastScrollX, handler) and
 * the activity's fields.
 */
package com.garberia.temperature.first.family;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.temperature.R;
import com.garberia.temperature.first.view.DateCalibrationView;

import java.util.Calendar;

final class BirthDatePickerHandler extends Handler {
	

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		View view = (View) msg.obj;
		// Messages keyed by any other view id are ignored.
		if (msg.what == owner.viewId) {
			// An unchanged scroll X between two 100 ms checks means the strip has stopped.
			if (owner.lastScrollX == view.getScrollX()) {
				if (owner.viewId == R.id.dateControler_yearScrollView) {
					owner.activity.scrollOffset = owner.activity.yearScroll.getScrollX();
					// Rounds to the nearest item: with itemWidth 100, scroll 250 leaves remainder
					// 50, which is not over 50, so the index is 2; scroll 260 leaves 60 and gives
					// (260 - 60) / 100 + 1 = 3.
					if (Math.abs(owner.activity.scrollOffset % owner.activity.itemWidth) > owner.activity.itemWidth / 2)
						owner.activity.yearValue = (owner.activity.scrollOffset - owner.activity.scrollOffset
								% owner.activity.itemWidth)
								/ owner.activity.itemWidth + 1;
					else
						owner.activity.yearValue = (owner.activity.scrollOffset - owner.activity.scrollOffset
								% owner.activity.itemWidth)
								/ owner.activity.itemWidth;

					owner.activity.yearLayout.removeAllViews();
					owner.activity.yearLayout.addView(new DateCalibrationView(owner.context, "1",
							0, owner.activity.yearValue));
					owner.activity.yearScroll.smoothScrollTo(owner.activity.yearValue
							* owner.activity.itemWidth, owner.activity.yearLayout
							.getMeasuredHeight());
					// Index 0 maps to 1937, so index 50 gives 1987.
					owner.activity.selectedYear = owner.activity.yearValue + 1937;
				}

				if (owner.viewId == R.id.dateControler_monthScrollView) {
					owner.activity.extraOffset = owner.activity.monthScroll.getScrollX();
					if (Math.abs(owner.activity.extraOffset % owner.activity.itemWidth) > owner.activity.itemWidth / 2)
						owner.activity.monthOffset = (owner.activity.extraOffset - owner.activity.extraOffset
								% owner.activity.itemWidth)
								/ owner.activity.itemWidth + 1;
					else
						owner.activity.monthOffset = (owner.activity.extraOffset - owner.activity.extraOffset
								% owner.activity.itemWidth)
								/ owner.activity.itemWidth;

					// Months are 1-based here: index 0 is month 1.
					owner.activity.selectedMonth = owner.activity.monthOffset + 1;
					owner.activity.monthLayout.removeAllViews();
					owner.activity.monthLayout.addView(new DateCalibrationView(owner.context, "2",
							0, owner.activity.monthOffset));
					owner.activity.monthScroll.smoothScrollTo(owner.activity.monthOffset
							* owner.activity.itemWidth, owner.activity.monthLayout
							.getMeasuredHeight());
				}

				if (owner.viewId == R.id.dateControler_dayScrollView) {
					owner.activity.pendingOffset = owner.activity.dayScroll.getScrollX();
					if (Math.abs(owner.activity.pendingOffset % owner.activity.itemWidth) > owner.activity.itemWidth / 2)
						owner.activity.dayOffset = (owner.activity.pendingOffset - owner.activity.pendingOffset
								% owner.activity.itemWidth)
								/ owner.activity.itemWidth + 1;
					else
						owner.activity.dayOffset = (owner.activity.pendingOffset - owner.activity.pendingOffset
								% owner.activity.itemWidth)
								/ owner.activity.itemWidth;

					owner.activity.dayLayout.removeAllViews();
					// number of days in the selected month
					Calendar calendar = Calendar.getInstance();
					// Calendar months are zero-based, hence selectedMonth - 1; the day count
					// depends on the year and month already chosen, e.g. February 1988 gives 29.
					calendar.set(owner.activity.selectedYear, owner.activity.selectedMonth - 1, 1);
					int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
					owner.activity.dayLayout.addView(new DateCalibrationView(owner.context, "3", daysInMonth,
							owner.activity.dayOffset));
					owner.activity.selectedDay = owner.activity.dayOffset + 1;
					owner.activity.dayScroll.smoothScrollTo(owner.activity.dayOffset
							* owner.activity.itemWidth, owner.activity.dayLayout
							.getMeasuredHeight());
				}

				// Drops any queued check for this view so the snap is not repeated.
				owner.handler.removeMessages(owner.viewId);
			} else {
				// Still moving: check again in 100 ms against the current scroll X.
				owner.handler.sendMessageDelayed(owner.handler.obtainMessage(owner.viewId, view), 100L);
				owner.lastScrollX = view.getScrollX();
			}
		}
	}
	
	BirthDatePickerHandler(BirthDatePickerTouchListener touchListener){
		this.owner = touchListener;
	}
	private final BirthDatePickerTouchListener owner;
}
