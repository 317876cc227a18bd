/*
 * Reacts only after an edit has been applied. afterTextChanged always passes both fields to
 * checkLoginInput, so the result does not depend on which field changed.
 */
package com.garberia.temperature.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Login fields: after each edit of the account (or, through PasswordInputWatcher, the password)
 * the login button is enabled only when both fields hold text.
 */
class PhoneInputWatcher implements TextWatcher {
    final UserLoginActivity activity;

    PhoneInputWatcher(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        UserLoginActivity.checkLoginInput(this.activity, this.activity.phoneEdit,
                this.activity.passwordEdit);
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
