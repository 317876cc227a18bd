/*
 * Keeps the day row, hint and time panel of AddRemindActivity in step with its type row by reading
 * and writing that activity's package-visible fields. Only onTextChanged does any work.
 */
package com.garberia.temperature.remind;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.garberia.temperature.R;

import java.text.SimpleDateFormat;
import java.util.Date;

final class DayTypeWatcher implements TextWatcher {
	
	final AddRemindActivity activity;
	
	DayTypeWatcher(AddRemindActivity addremindactivity){
		activity = addremindactivity;
	}

	public final void afterTextChanged(Editable editable) {
		
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
		
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		// The interval type shows the interval picked on the interval wheel, the hint and the time
		// panel, and fills the time row with the current time as yyyy-MM-dd HH:mm.
		if (charsequence.toString().equals(activity.context.getResources().getString(R.string.docandmysoft_alarm_interval))) {
            activity.valueViews[1].setText((CharSequence)activity.intervals.get(activity.intervalWheel.getSelectedIndex()));
            activity.hintView.setVisibility(View.VISIBLE);
            activity.timeWheel.setPanelVisible(View.VISIBLE);
            Date date = new Date();   
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            activity.valueViews[2].setText(sdf.format(date));
        } else {
            // Other types show the weekdays from dayStore as names, or the everyday label for
            // seven days, none or null, then hide the hint and the time panel.
            activity.selectedDays = activity.dayStore.getSelectedDays();
            
			if (activity.selectedDays != null
					&& activity.selectedDays.size() > 0) {
				
				Log.d("test", "intDay::" + activity.selectedDays.toString());
				if (activity.selectedDays.size() < 7) {
					String day="";
					for (int l = 0; l < activity.selectedDays.size(); l++) {
						day += activity.dayNames.get((Integer) activity.selectedDays.get(l));
						if(l!=activity.selectedDays.size()-1){
							day += ",";
						}
					}
					activity.valueViews[1].setText(day);
				} else {
					activity.valueViews[1].setText(activity.getString(R.string.docandmysoft_alarm_everyday));
				}
			} else {
				activity.valueViews[1].setText(activity.getString(R.string.docandmysoft_alarm_everyday));

				Log.d("test", "intDay==null");
			}
			
            activity.hintView.setVisibility(View.GONE);
            activity.timeWheel.setPanelVisible(View.GONE);
            
        }
	}

}
