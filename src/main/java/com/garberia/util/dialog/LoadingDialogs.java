/*
 * Holds one shared LoadingDialog. show replaces it with a new one and displays it; showThenDismiss
 * changes its text and dismisses it two seconds later. showThenDismiss needs a prior show, because
 * the field starts null.
 */
package com.garberia.util.dialog;

import android.content.Context;
import android.os.Handler;

public final class LoadingDialogs {

    public static LoadingDialog dialog;

    public static void show(final Context context, final String text) {
        dialog = new LoadingDialog(context);
        dialog.setMessage(text);
        dialog.show();
    }

    public static void showThenDismiss(final String text) {
        dialog.setMessage(text);
        // new Handler() binds to the calling thread's looper, so this must be called from a looper
        // thread such as the main thread.
        final Handler handler = new Handler();
        handler.postDelayed(new DismissRunnable(dialog), 2000L);
    }
}
