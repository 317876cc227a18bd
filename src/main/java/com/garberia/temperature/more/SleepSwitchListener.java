/*
 * Runs on every change of the switch it is registered on, including setChecked calls, and updates
 * sleepOn and the stored setting together.
 */
package com.garberia.temperature.more;

import android.widget.CompoundButton;

import com.garberia.util.DisplayUtil;

/**
 * Persists the sleep switch, copying its state into sleepOn and saving it through DisplayUtil.
 */
final class SleepSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final MoreMainActivity activity;
    SleepSwitchListener(MoreMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        boolean checked;
        // The state comes from toggleSleep, not from the flag argument, so the listener reflects
        // that switch whichever button calls it.
        if (activity.toggleSleep.isChecked())
            checked = true;
        else
            checked = false;
        activity.sleepOn = checked;
        // Saves with the activity's context field rather than the activity itself.
        DisplayUtil.setSleepEnabled(activity.context, activity.sleepOn);
    }
}
