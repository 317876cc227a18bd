/*
 * Closes SetTemperatureActivity without saving, so the value picked in valueView is dropped.
 */
package com.garberia.temperature.more;

import android.view.View;

final class SetTemperatureCloseListener implements View.OnClickListener {

    final SetTemperatureActivity activity;
    SetTemperatureCloseListener(SetTemperatureActivity more_settemperature_activity)
    {
        activity = more_settemperature_activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
