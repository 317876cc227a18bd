/*
 * Handles the family list's results on the handler's thread, choosing by msg.what. Code 0 shows
 * one timed message and rebuilds data and listeners. Code 1 carries an Integer error code, shown
 * as a toast through ErrorMessages along with another timed message. Code 12 rebuilds without a
 * message.
 */
package com.garberia.temperature.first.family;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garberia.util.LoadingManager;
import com.garberia.util.sync.ErrorMessages;

final class FamilyMainHandler extends Handler {
	final FamilyMainActivity activity;

	FamilyMainHandler(FamilyMainActivity familymainactivity) {
		activity = familymainactivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		case 0:
			LoadingManager.showTimedMessage(0x7f0900c2);
			activity.initData();
			activity.initListeners();
			break;
		case 1:
			// obj must be an Integer for this code, or the cast throws.
			int i = ((Integer) msg.obj).intValue();
			Toast.makeText(
					activity.context,
					ErrorMessages.getMessage(activity.context, i),
					0).show();
			LoadingManager.showTimedMessage(0x7f0900c3);
			break;
		case 12:
			activity.initData();
			activity.initListeners();
			break;
		}
	}
}
