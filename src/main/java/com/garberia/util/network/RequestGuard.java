/*
 * One static timestamp is shared by every caller, so a tap on one screen within a second also
 * blocks a tap on any other; synchronized keeps two racing taps from both passing.
 */
package com.garberia.util.network;

/**
 * Guard against a double tap sending a request twice: a click is allowed when the last allowed one
 * was at least one second ago.
 */
public class RequestGuard {
	private static final long MIN_INTERVAL = 1000L;
	private static long lastAllowed;

	protected RequestGuard() {
	}

	/** The argument (the screen or the form tapped) only names the caller. */
	public static synchronized boolean isAllowed(Object caller) {
		long now = android.os.SystemClock.elapsedRealtime();
		// Zero means nothing allowed yet; a refusal leaves the timestamp alone, so taps at 5000,
		// 5600 and 6000 ms elapsed give true, false, true.
		if (lastAllowed != 0 && now - lastAllowed < MIN_INTERVAL) {
			return false;
		}
		lastAllowed = now;
		return true;
	}
}
