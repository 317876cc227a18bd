/*
 * A Dialog that only applies the app's Theme_dialog style; DialogBuilder fills its content.
 */
package com.garberia.util.dialog;

import android.app.Dialog;
import android.content.Context;

import com.garberia.temperature.R;

public final class CustomDialog extends Dialog {

    public CustomDialog(final Context context) {
        super(context, R.style.Theme_dialog);
    }
}
