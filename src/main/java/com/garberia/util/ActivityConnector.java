/*
 * Wraps one screen reference, set once at construction and returned unchanged by getActivity.
 */
package com.garberia.util;

import android.app.Activity;

/** Holds the screen it was made for. */
public final class ActivityConnector {
	private final Activity activity;

	public ActivityConnector(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}
}
