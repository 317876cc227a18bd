/*
 * Calls the activity's checkInputs each time its watched text has changed, so the password form is
 * re-checked on every edit. Only afterTextChanged acts; the other two callbacks are empty.
 */
package com.garberia.temperature.more;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordWatcherSecond implements TextWatcher {

    final MoreSetPassworldActivity activity;
    PasswordWatcherSecond(MoreSetPassworldActivity more_changepassword_activity)
    {
        activity = more_changepassword_activity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        activity.checkInputs();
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
