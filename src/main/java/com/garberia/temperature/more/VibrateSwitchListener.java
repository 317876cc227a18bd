/*
 * Runs on every change of the switch it is registered on, including setChecked calls, and updates
 * vibrateOn and the stored setting together.
 */
package com.garberia.temperature.more;

import android.widget.CompoundButton;

import com.garberia.util.DisplayUtil;

/**
 * Persists the vibrate switch, copying its state into vibrateOn and saving it through DisplayUtil.
 */
final class VibrateSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final MoreMainActivity activity;
    VibrateSwitchListener(MoreMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        boolean checked;
        // The state is read from toggleVibrate, not from the flag argument.
        if (activity.toggleVibrate.isChecked())
            checked = true;
        else
            checked = false;
        // vibrateOn is written first and then passed to the save, so the field and the stored
        // setting always agree.
        activity.vibrateOn = checked;
        DisplayUtil.setVibrateEnabled(activity, activity.vibrateOn);
    }
}
