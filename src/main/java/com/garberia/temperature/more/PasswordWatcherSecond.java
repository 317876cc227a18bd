package com.garberia.temperature.more;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Same behaviour as PasswordWatcherFirst: checkInputs after each edit of its field.
 */
final class PasswordWatcherSecond implements TextWatcher {

    final MoreSetPassworldActivity activity;
    PasswordWatcherSecond(MoreSetPassworldActivity more_changepassword_activity)
    {
        activity = more_changepassword_activity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        MoreSetPassworldActivity more_changepassword_activity = activity;
        EditText oldInput = activity.oldPasswordInput;
        EditText newInput = activity.newPasswordInput;
        EditText confirmInput = activity.confirmPasswordInput;
        // Runs after every change, including text set from code.
        more_changepassword_activity.checkInputs();
    }

    /**
     * Only afterTextChanged is used, so the other two callbacks stay empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
