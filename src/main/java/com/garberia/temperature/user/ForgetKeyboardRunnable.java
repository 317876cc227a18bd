package com.garberia.temperature.user;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for one view on the forget screen.
 */
final class ForgetKeyboardRunnable implements Runnable {
    final UserForgetPassWordActivity activity;
    private final View view;
    private final boolean showKeyboard;

    ForgetKeyboardRunnable(UserForgetPassWordActivity activity, View view, boolean showKeyboard) {
        this.activity = activity;
        this.view = view;
        this.showKeyboard = showKeyboard;
    }

    @Override
    public final void run() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager imm = (InputMethodManager) this.view.getContext().getSystemService("input_method");

        if (this.showKeyboard) {
            // A toggle, so a keyboard already showing gets hidden.
            imm.toggleSoftInput(0, 2);
        } else {
            imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
    }
}
