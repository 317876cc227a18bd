/*
 * Uses the register screen's font colours. As with the login listener, the field given to the
 * constructor is recoloured, whatever view reports the focus change.
 */
package com.garberia.temperature.user;

import android.view.View;
import android.widget.EditText;

import com.garberia.temperature.R;

/**
 * Recolours a field's hint on focus change: font_grey1 while focused, font_grey otherwise.
 */
final class RegisterHintColorFocusListener implements View.OnFocusChangeListener {
	private final EditText textField;

	final UserRegisterActivity activity;

	RegisterHintColorFocusListener(UserRegisterActivity activity, EditText text) {
		this.activity = activity;
		this.textField = text;
	}

	public final void onFocusChange(View view, boolean hasFocus) {
		// Colours are fetched from resources on each call rather than cached, so no state is kept
		// between focus events.
		if (hasFocus)
			this.textField.setHintTextColor(
					this.activity.getResources().getColor(R.color.font_grey1));
		else
			this.textField.setHintTextColor(
					this.activity.getResources().getColor(R.color.font_grey));
	}
}
