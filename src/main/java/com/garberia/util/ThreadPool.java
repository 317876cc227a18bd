/*
 * Passes each runnable on to ThreadStarter.startThread and holds no threads itself.
 */
package com.garberia.util;

/** ThreadStarter under the name some callers use: each task runs on a new thread. */
public final class ThreadPool {

	public static void execute(Runnable runnable) {
		ThreadStarter.startThread(runnable);
	}
}
