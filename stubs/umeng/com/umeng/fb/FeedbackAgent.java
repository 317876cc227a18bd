/*
 * Keeps its context but never uses it.
 */
package com.umeng.fb;

import android.content.Context;

/**
 * Stand-in for an outside service (Umeng user feedback), which is not served here. It has only the
 * members the app calls, and opening the feedback screen does nothing.
 */
public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
	}
}
