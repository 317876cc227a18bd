/*
 * update ignores its context and returns at once.
 */
package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for an outside service (Umeng self-update), which is not served here. It has only the
 * members the app calls; a check always finds no update, so nothing is shown.
 */
public final class UmengUpdateAgent {

	private UmengUpdateAgent() {
	}

	public static void update(Context context) {
	}
}
