package com.garberia.temperature.more;

import android.content.Context;
import android.view.View;

import com.garberia.util.DisplayUtil;

/**
 * Saves the temperature text currently shown in valueView, then closes the screen.
 */
final class SetTemperatureSaveListener implements View.OnClickListener {

    final SetTemperatureActivity activity;
    SetTemperatureSaveListener(SetTemperatureActivity more_settemperature_activity)
    {
        activity = more_settemperature_activity;
    }

    @Override
    public final void onClick(View view)
    {
        Context context = activity.context;
        // The stored value is the formatted display text, e.g. "36.50". initContent later parses
        // it back with Double.parseDouble.
        String s = activity.valueView.getText().toString();
        DisplayUtil.setNormalTemperature(context, s);
        activity.finish();
    }
}
