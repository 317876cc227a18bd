/*
 * Static pass-through that asks MainActivity for its handler on every call; nothing is cached
 * here.
 */
package com.garberia.temperature.more;

import android.os.Handler;

import com.garberia.temperature.MainActivity;

/**
 * Hands the More screens MainActivity's handler, the one that answers 1114 by releasing BLE.
 */
final class HandlerHolder {

    static Handler getHandler() {
        return MainActivity.getHandler();
    }
}
