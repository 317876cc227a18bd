/*
 * Runs on every change of the switch it is registered on, including changes made by setChecked,
 * and updates emailOn and the stored setting together.
 */
package com.garberia.temperature.more;

import android.widget.CompoundButton;

import com.garberia.util.DisplayUtil;

/**
 * Persists the email switch, copying its state into emailOn and saving it through DisplayUtil.
 */
final class EmailSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final MoreMainActivity activity;
    EmailSwitchListener(MoreMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        boolean checked;
        // The state is read from toggleEmail, not from the flag argument.
        if (activity.toggleEmail.isChecked())
            checked = true;
        else
            checked = false;
        // The field is written first and then passed to the save, so both always hold the same
        // value.
        activity.emailOn = checked;
        DisplayUtil.setEmailEnabled(activity, activity.emailOn);
    }
}
