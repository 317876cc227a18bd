/*
 * Keeps the reminder edit screen's day summary in step with the day selector. On each text change
 * it reads the selected day indexes from the activity and writes either their joined names or the
 * every-day string into the second value view. It then hides the hint and the time wheel panel.
 */
package com.garberia.temperature.remind;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garberia.temperature.R;

final class UpdateRemindDaysWatcher implements TextWatcher {
    final UpdateRemindActivity activity;

    UpdateRemindDaysWatcher(UpdateRemindActivity updateremindactivity) {
        activity = updateremindactivity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j,
                                        int k) {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j,
                                    int k) {
        String s1;
        // The selection is re-read on every change and stored back on the activity, so
        // activity.selectedDays matches what this summary shows. One to six days are listed by
        // name; null, none, or seven or more fall through to the every-day text.
        activity.selectedDays = activity.daySelector.getSelected();
        if (activity.selectedDays != null && activity.selectedDays.size() > 0 && activity.selectedDays.size() < 7) {
            s1 = "";
            // Indexes pick names from activity.dayNames, with commas only between entries:
            // selection [1, 3] gives dayNames[1] + "," + dayNames[3].
            for (int l = 0; l < activity.selectedDays.size(); l++) {
                String s2 = (new StringBuilder(String.valueOf(s1))).append((String) activity.dayNames.get(((Integer) activity.selectedDays.get(l)).intValue())).toString();
                if (l != activity.selectedDays.size() - 1) {
                    s2 = (new StringBuilder(String.valueOf(s2))).append(",").toString();
                }
                s1 = s2;
            }

            activity.valueViews[1].setText(s1);
        } else {
            activity.valueViews[1].setText(activity.getString(R.string.day_everyday));
        }
        activity.hintView.setVisibility(View.GONE);
        activity.timeWheel.setPanelVisible(View.GONE);
    }
}
