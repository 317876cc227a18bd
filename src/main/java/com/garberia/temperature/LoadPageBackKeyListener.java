package com.garberia.temperature;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class LoadPageBackKeyListener implements DialogInterface.OnKeyListener {
    final LoadPage page;

    LoadPageBackKeyListener(LoadPage page) {
        this.page = page;
    }

    // Swallows the back key so the dialog cannot be dismissed with it.
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. Events with repeat count 0, meaning press and release, are
        // consumed. Auto-repeats while the key is held, and every other key, return false.
        if (keyCode != 4 || event.getRepeatCount() != 0) {
            return false;
        }
        return true;
    }
}
