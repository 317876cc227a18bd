/*
 * Posted by UpdateUserHandler after a what-0 result, to close the edit screen once the delay ends.
 */
package com.garberia.temperature.first.family.updateuser;

final class UpdateUserFinishRunnable implements Runnable {

	final UpdateUserHandler handler;

	UpdateUserFinishRunnable(UpdateUserHandler updateuserhandler) {
		handler = updateuserhandler;
	}

	@Override
	public final void run() {
		handler.activity.finish();
	}
}
