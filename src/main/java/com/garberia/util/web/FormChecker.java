/*
 * Forwards to RequestGuard.isAllowed, sharing its one-second window with every other caller of
 * that guard.
 */
package com.garberia.util.web;

import com.garberia.util.network.RequestGuard;

/** RequestGuard under the name some callers use. */
public final class FormChecker {

	public static boolean check(Object caller) {
		return RequestGuard.isAllowed(caller);
	}
}
