/*
 * Handles the results of saving a new family member on the birthday screen. Message 0 resets the
 * loading text, blocks the submit button and after 2 s runs FinishBirthdayRunnable, which sends
 * 1234. 1234 opens the family list when addMode is 1 or otherwise MainActivity, then finishes all
 * stacked activities and this one. Any other code shows a timed failure message plus, for known
 * codes, a specific error string.
 */
package com.garberia.temperature.first.family;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.util.ActivityStack;
import com.garberia.util.LoadingManager;

final class BirthdayHandler extends Handler {

	final AddBirthdayActivity activity;

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			LoadingManager.resetLoadingText();
			// Keeps the button from submitting again while the 2 s delay runs.
			activity.submitButton.setClickable(false);
			postDelayed(new FinishBirthdayRunnable(this), 2000L);
		} else {
			if (msg.what == 1234) {
				if (activity.addMode == 1) {
					activity.startActivity(new Intent(activity,
							FamilyMainActivity.class));
					activity.overridePendingTransition(R.anim.animation_left_in_2,
							R.anim.hold);
				} else {
					Intent intent = new Intent();
					intent.setClass(activity, MainActivity.class);
					intent.putExtra("isGuestMode", false);
					intent.putExtra("from", 2);
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.animation_left_in_2, R.anim.hold);
				}
				ActivityStack.finishAll();
				ActivityStack.clear();
				activity.finish();
				activity.overridePendingTransition(R.anim.animation_left_in_2, R.anim.hold);
			} else {
				LoadingManager.showTimedMessage(R.string.login_failed);
				
				// Codes without a case here get only the generic failure message.
				switch (msg.what) {
				case 6:
					activity.sendErrorMessage(R.string.e_1006);
					break;
				case 9:
					activity.sendErrorMessage(R.string.e_1009);
					break;
				case 19:
					activity.sendErrorMessage(R.string.e_1019);
					break;
				case 20:
					activity.sendErrorMessage(R.string.e_1020);
					break;
				case 24:
					activity.sendErrorMessage(R.string.e_1024);
					break;
				case 10001:
					activity.sendErrorMessage(R.string.e_10001);
					break;
				default:
					break;
				}

			}
		}
	}

	BirthdayHandler(AddBirthdayActivity activity) {
		this.activity = activity;
	}
}
