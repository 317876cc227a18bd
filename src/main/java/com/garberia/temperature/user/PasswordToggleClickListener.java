/*
 * Delegates to ViewPwdEditText.togglePassword on the login screen's password field and copies its
 * return value into the clicked view's selected state. The icon can then draw a shown or hidden
 * look.
 */
package com.garberia.temperature.user;

import android.view.View;

import com.garberia.temperature.user.myview.ViewPwdEditText;

/**
 * The eye icon beside the login password: shows the password as plain text or hides it again.
 * The icon is marked selected while the password is shown.
 */
final class PasswordToggleClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    PasswordToggleClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        view.setSelected(ViewPwdEditText.togglePassword(this.activity.passwordEdit));
    }
}
