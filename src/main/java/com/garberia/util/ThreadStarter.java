package com.garberia.util;

public final class ThreadStarter {

	/**
	 * 创建一个 thread, 并且执行 <br>
	 * 这里不修改任何的 name, priority. 就用系统默认的<br>
	 */
	public static Thread startThread(Runnable runnable) {

		// A new thread for every call, with no pooling. Daemon status and priority come from the
		// calling thread.
		Thread thread = new Thread(runnable);
		thread.start();
		return thread;
	}

}
