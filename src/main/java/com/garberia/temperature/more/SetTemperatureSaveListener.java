/*
 * Stores the temperature text shown in SetTemperatureActivity's valueView through
 * DisplayUtil.setNormalTemperature, then closes the activity. The text is saved as shown, for
 * example "98.6", without parsing.
 */
package com.garberia.temperature.more;

import android.view.View;

import com.garberia.util.DisplayUtil;

final class SetTemperatureSaveListener implements View.OnClickListener {

    final SetTemperatureActivity activity;
    SetTemperatureSaveListener(SetTemperatureActivity more_settemperature_activity)
    {
        activity = more_settemperature_activity;
    }

    @Override
    public final void onClick(View view)
    {
        DisplayUtil.setNormalTemperature(activity.context, activity.valueView.getText().toString());
        activity.finish();
    }
}
