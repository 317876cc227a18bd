/*
 * All state lives in a static list guarded by its own lock, so the object returned by getInstance
 * carries none of it.
 */
package com.garberia.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of one multi-step flow (adding a family member), so the last step can close them
 * all at once.
 */
public final class ActivityStack {
	private static final ActivityStack instance = new ActivityStack();
	private static final List<Activity> activities = new ArrayList<Activity>();

	private ActivityStack() {
	}

	public static ActivityStack getInstance() {
		return instance;
	}

	public static void add(Activity activity) {
		synchronized (activities) {
			activities.add(activity);
		}
	}

	/** Finishes every screen added and not yet finished. */
	public static void finishAll() {
		synchronized (activities) {
			// finishAll leaves every entry in the list. Screens already finishing, including those
			// finished by an earlier call, are skipped, and only clear drops the references; add
			// does not check for duplicates.
			for (Activity activity : activities) {
				if (activity != null && !activity.isFinishing()) {
					activity.finish();
				}
			}
		}
	}

	public static void clear() {
		synchronized (activities) {
			activities.clear();
		}
	}
}
