package com.garberia.util.dialog;

final class DismissRunnable implements Runnable {
    @Override
    public final void run() {
        LoadingDialogs.dialog.dismiss();
    }
}
