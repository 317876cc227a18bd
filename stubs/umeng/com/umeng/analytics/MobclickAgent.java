/*
 * Both lifecycle hooks ignore their context argument.
 */
package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for an outside service (Umeng usage analytics), which is not served here. It has only
 * the members the app calls, and they record nothing.
 */
public final class MobclickAgent {

	private MobclickAgent() {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
