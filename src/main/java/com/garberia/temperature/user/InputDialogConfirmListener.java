/*
 * Reads the typed address from the dialog's own content view, closes the dialog, shows the loading
 * dialog, and hands the address to the login screen's request starter, in that order.
 */
package com.garberia.temperature.user;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.garberia.temperature.R;
import com.garberia.util.LoadingManager;

/**
 * OK of the forgot-password input dialog (e-mail edition): asks the server to mail a password
 * reset to the address typed in the dialog. The loading dialog shown here is the one LoginHandler
 * ends with the 6001/6002 message.
 */
final class InputDialogConfirmListener implements DialogInterface.OnClickListener {
    final UserLoginActivity activity;
    /**
     * The dialog's inflated content view; the e-mail field is looked up inside it, not in the
     * activity layout.
     */
    private final View view;

    InputDialogConfirmListener(UserLoginActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditText emailInput = (EditText) this.view.findViewById(R.id.diaglog_edt_forget_pwd);
        // The text is read before the dialog is dismissed, and leading and trailing spaces are
        // dropped before it is sent.
        String email = emailInput.getText().toString().trim();
        dialog.dismiss();
        // The loading dialog goes up before the request starts, so a reply that arrives quickly
        // still finds it there to close.
        LoadingManager.showLoading(this.activity, R.string.processing);
        UserLoginActivity.startRequest(this.activity, email);
    }
}
