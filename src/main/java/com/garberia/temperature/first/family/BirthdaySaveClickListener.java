/*
 * Stores the picked birthday in the pending family record, then calls uploadPhoto if a network is
 * available, or otherwise reports an unavailable network.
 */
package com.garberia.temperature.first.family;

import android.view.View;

import com.garberia.temperature.R;
import com.garberia.util.NetworkUtils;

final class BirthdaySaveClickListener implements View.OnClickListener {

	public final void onClick(View arg0) {
		activity.family.setBirthday(activity.getBirthday());
		
		if (NetworkUtils.isNetworkAvailable(activity.context)) {
			activity.uploadPhoto();
		}else{
			activity.sendErrorMessage(R.string.network_unavailable);
		}
		
	}
	
	BirthdaySaveClickListener(AddBirthdayActivity activity) {
		this.activity = activity;
	}
	
	private final AddBirthdayActivity activity;
}
