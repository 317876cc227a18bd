/*
 * Receives the uploader's result on the handler's thread. what 0 notifies config, shows a timed
 * message and closes the screen 1500 ms later. Any other what shows a different timed message, and
 * codes 6, 9, 19, 20, 24 and 10001 each add their own toast.
 */
package com.garberia.temperature.first.family.updateuser;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.LoadingManager;

final class UpdateUserHandler extends Handler {
	final UpdateUserActivity activity;

	UpdateUserHandler(UpdateUserActivity updateuseractivity) {
		activity = updateuseractivity;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 0) {
			activity.config.notifyEventChanged();
			LoadingManager.showTimedMessage(0x7f0900cb);
			postDelayed(new UpdateUserFinishRunnable(this), 1500L);
		} else {
			LoadingManager.showTimedMessage(0x7f0900cc);
			switch (message.what) {
			case 6:
				activity.showToast(0x7f0900cd);
				break;
			case 9:
				activity.showToast(0x7f0900cf);
				break;
			case 19:
				activity.showToast(0x7f0900ce);
				break;
			case 20:
				activity.showToast(0x7f0900d0);
				break;
			case 24:
				activity.showToast(0x7f0900d1);
				break;
			case 10001:
				activity.showToast(0x7f0900d2);
				break;
			}
		}
	}
}
