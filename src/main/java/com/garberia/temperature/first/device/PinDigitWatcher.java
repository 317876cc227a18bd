/*
 * Moves focus along the four serialPart fields as each one gets one character, so the PIN can be
 * typed without tapping each box. A single watcher can serve all four fields because it checks
 * which field has focus, not which Editable changed.
 */
package com.garberia.temperature.first.device;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入PIN码的布局，每一格输入一个字符后置焦点到下一格
 */
final class PinDigitWatcher implements TextWatcher
{
    final DeviceBindingActivity activity;

    PinDigitWatcher(DeviceBindingActivity devicebindingactivity)
    {
        activity = devicebindingactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {       
        // Only a length of exactly 1 acts. A typed space is cleared, and the clear re-enters this
        // method with length 0, which does nothing. Example: typing "7" into serialPart2 moves
        // focus to serialPart3, while a character typed in serialPart4 just clears its focus.
        if(editable.toString().length() == 1)
            if(editable.toString().equals(" "))
                editable.clear();
            else
            if(activity.serialPart1.isFocused())
            {
                activity.serialPart1.clearFocus();
                activity.serialPart2.requestFocus();
            } else
            if(activity.serialPart2.isFocused())
            {
                activity.serialPart2.clearFocus();
                activity.serialPart3.requestFocus();
            } else
            if(activity.serialPart3.isFocused())
            {
                activity.serialPart3.clearFocus();
                activity.serialPart4.requestFocus();
            } else
            if(activity.serialPart4.isFocused())
                activity.serialPart4.clearFocus();
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
