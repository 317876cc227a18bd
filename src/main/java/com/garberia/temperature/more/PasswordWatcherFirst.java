/*
 * Calls MoreSetPassworldActivity.checkInputs after every edit to the text it watches.
 * afterTextChanged fires once the Editable holds the new text, so the check sees the current
 * value. The before and during callbacks do nothing.
 */
package com.garberia.temperature.more;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordWatcherFirst implements TextWatcher {

    final MoreSetPassworldActivity activity;
    PasswordWatcherFirst(MoreSetPassworldActivity more_changepassword_activity)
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
