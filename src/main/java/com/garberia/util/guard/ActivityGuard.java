/*
 * Forwards to RequestGuard.isAllowed, so it shares that guard's one timer with every other caller.
 */
package com.garberia.util.guard;

import com.garberia.util.network.RequestGuard;

/** RequestGuard under the name some callers use. */
public final class ActivityGuard {

	public static boolean check(Object caller) {
		return RequestGuard.isAllowed(caller);
	}
}
