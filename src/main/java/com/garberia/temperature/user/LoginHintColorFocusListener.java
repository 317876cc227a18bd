/*
 * Swaps the hint between two resource colours on each focus change. The field recoloured is the
 * one given to the constructor, not the view the event arrives on, so one listener always serves
 * exactly one field.
 */
package com.garberia.temperature.user;

import android.view.View;
import android.widget.EditText;

import com.garberia.temperature.R;

/**
 * Changes one field's hint colour with focus. The focused field uses the selected gray, other
 * fields the plain gray.
 */
final class LoginHintColorFocusListener implements View.OnFocusChangeListener {
    final UserLoginActivity activity;
    /**
     * The field whose hint is recoloured; it may differ from the view this listener is registered
     * on.
     */
    private final EditText editText;

    LoginHintColorFocusListener(UserLoginActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.editText.setHintTextColor(this.activity.getResources().getColor(
                    R.color.user_input_hint_gray_selected));
        } else {
            this.editText.setHintTextColor(this.activity.getResources().getColor(
                    R.color.user_input_hint_gray));
        }
    }
}
