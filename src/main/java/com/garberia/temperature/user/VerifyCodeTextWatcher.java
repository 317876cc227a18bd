/*
 * Re-runs validateCodeInput on the code field after every edit, so the field's validation follows
 * the current text. The two other TextWatcher callbacks do nothing.
 */
package com.garberia.temperature.user;

import android.text.Editable;
import android.text.TextWatcher;

final class VerifyCodeTextWatcher implements TextWatcher {
    final UserVerifyActivity activity;

    VerifyCodeTextWatcher(UserVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.activity.validateCodeInput(this.activity.codeInput);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
