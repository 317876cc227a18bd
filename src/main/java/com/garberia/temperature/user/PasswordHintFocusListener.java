/*
 * Changes the hint colour of one password field as it gains or loses focus.
 */
package com.garberia.temperature.user;

import android.view.View;
import android.widget.EditText;

import com.garberia.temperature.R;

/**
 * Colours are the reverse of RegisterHintColorFocusListener: font_grey while focused, font_grey1
 * otherwise.
 */
final class PasswordHintFocusListener implements View.OnFocusChangeListener {
	private final EditText textField;

	final UserRegisterSetPassWord activity;

	PasswordHintFocusListener(UserRegisterSetPassWord activity, EditText text) {
		this.activity = activity;
		this.textField = text;
	}

	/**
	 * Only the stored textField is recoloured, not the view argument, so each field needs its own
	 * listener instance; colours are read from resources on every focus change.
	 */
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus)
			this.textField.setHintTextColor(
					this.activity.getResources().getColor(R.color.font_grey))
					;
		else
			this.textField.setHintTextColor(
					this.activity.getResources().getColor(R.color.font_grey1))
					;
	}
}
