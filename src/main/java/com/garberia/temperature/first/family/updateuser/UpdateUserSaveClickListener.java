/*
 * Checks and saves the edit form. Fields are checked in row order, and only the first empty one is
 * reported, with a toast and an animation on its row. When all are filled, the values are written
 * into the activity's Family. If the network is available, a loading indicator shows and
 * UpdateUserPhotoUploader runs on a new thread; offline, a toast is shown and nothing is sent,
 * though the Family keeps the new values.
 */
package com.garberia.temperature.first.family.updateuser;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.garberia.util.NetworkUtils;
import com.garberia.util.LoadingManager;
import com.garberia.util.ThreadStarter;

final class UpdateUserSaveClickListener implements View.OnClickListener {
	final UpdateUserActivity activity;

	UpdateUserSaveClickListener(UpdateUserActivity updateuseractivity) {
		activity = updateuseractivity;
	}

	@Override
	public final void onClick(View view) {
		boolean flag = true;
		String s;
		if (activity.nameEdit.getText().toString() == null
				|| activity.nameEdit.getText().toString().length() == 0) {
			activity.showToast(0x7f0900e5);
			activity.rowViews[0].startAnimation(AnimationUtils.loadAnimation(
					activity, 0x7f04000d));
			flag = false;
		} else if (activity.infoViews[1].getText().toString() == null
				|| activity.infoViews[1].getText().toString().length() == 0) {
			activity.showToast(0x7f0900e6);
			activity.rowViews[1].startAnimation(AnimationUtils.loadAnimation(
					activity, 0x7f04000d));
			flag = false;
		} else if (activity.infoViews[2].getText().toString() == null
				|| activity.infoViews[2].getText().toString().length() == 0) {
			activity.showToast(0x7f0900e7);
			activity.rowViews[2].startAnimation(AnimationUtils.loadAnimation(
					activity, 0x7f04000d));
			flag = false;
		} else if (activity.infoViews[3].getText().toString() == null
				|| activity.infoViews[3].getText().toString().length() == 0) {
			activity.showToast(0x7f0900e8);
			activity.rowViews[3].startAnimation(AnimationUtils.loadAnimation(
					activity, 0x7f04000d));
			flag = false;
		} else if (activity.infoViews[4].getText().toString() == null
				|| activity.infoViews[4].getText().toString().length() == 0) {
			activity.showToast(0x7f0900e9);
			activity.rowViews[4].startAnimation(AnimationUtils.loadAnimation(
					activity, 0x7f04000d));
			flag = false;
		}
		if (flag) {
			activity.family.setBirthday(activity.infoViews[2].getText()
					.toString());
			activity.family.setName(activity.nameEdit.getText().toString());
			s = activity.infoViews[1].getText().toString();
			// Gender is 1 only when the label equals the string used for maleText; any other label
			// gives 0.
			if (s.equals(activity.getResources().getString(0x7f090023)))
				activity.family.setGender(1);
			else
				activity.family.setGender(0);
			// Height is parsed as an int, for example "172" gives 172, and weight as a float, for
			// example "60.5" gives 60.5, matching the formats of the wheel items.
			activity.family.setHeight(
					Integer.valueOf(activity.infoViews[3].getText().toString())
							.intValue());
			activity.family.setWeight(Float.valueOf(
					activity.infoViews[4].getText().toString()).floatValue());
			// The checks and field writes above run before the network check.
			if (NetworkUtils.isNetworkAvailable(activity.context)) {
				LoadingManager.showLoading(activity, 0x7f0900ca);
				// The uploader runs off the main thread and reports back through
				// activity.sendMessage to UpdateUserHandler.
				ThreadStarter.startThread(new UpdateUserPhotoUploader(activity));
			} else {
				activity.showToast(0x7f0900df);
			}
		}
	}
}
