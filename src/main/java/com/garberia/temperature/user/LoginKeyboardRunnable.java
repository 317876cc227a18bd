/*
 * Shows or hides the soft keyboard for a login-screen view, as a Runnable that can be posted to
 * run later. The boolean fixed at construction picks toggling or hiding.
 */
package com.garberia.temperature.user;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class LoginKeyboardRunnable implements Runnable {
    final UserLoginActivity activity;
    private final View view;
    private final boolean showKeyboard;

    LoginKeyboardRunnable(UserLoginActivity activity, View view, boolean showKeyboard) {
        this.activity = activity;
        this.view = view;
        this.showKeyboard = showKeyboard;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (this.showKeyboard) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            // Hiding goes through the view's window token, so this path acts on the window the
            // view is attached to when the Runnable runs.
            imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
    }
}
