/*
 * Posted runnable that opens or closes the keyboard for a view on the set-password screen;
 * InputMethodManager is looked up from the view's context at run time.
 */
package com.garberia.temperature.user;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class PasswordSoftInputRunnable implements Runnable {

	final UserRegisterSetPassWord activity;
	private final boolean showKeyboard;
	private final View view;

	PasswordSoftInputRunnable(UserRegisterSetPassWord activity, View view,
			boolean showKeyboard) {
		this.activity = activity;
		this.view = view;
		this.showKeyboard = showKeyboard;
	}

	public final void run() {
		InputMethodManager manager = (InputMethodManager) this.view
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// True toggles the keyboard state rather than forcing it open; false hides it for the
		// view's window.
		if (this.showKeyboard)
			manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		else
			manager.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
	}
}
