/*
 * Refreshes the family list without background work. After execution it disables the list and asks
 * the family handler to reload with message 12 when online, or otherwise shows a network toast.
 * Three seconds later ReloadFamilyRunnable re-enables the list and resets its header.
 */
package com.garberia.temperature.first.family;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.garberia.temperature.R;
import com.garberia.util.MessageDispatcher;
import com.garberia.util.NetworkUtils;

final class FamilyLoadTask extends AsyncTask {

	final FamilyMainActivity activity;

	@Override
	protected final Object doInBackground(Object... param) {
		return null;
	}

	@Override
	protected final void onPostExecute(Object errorCodeInfo) {
		String[] info = (String[]) errorCodeInfo;
		activity.familyListView.setEnabled(false);
		if (NetworkUtils.isNetworkAvailable(activity.context)) {
			MessageDispatcher.send(12, activity.config.getFamilyHandler(), null);
		} else {
			Toast.makeText(activity.context,
					R.string.toast_del_family_net_mistake, 800).show();
		}

		Handler handler = new Handler();
		handler.postDelayed(
				new ReloadFamilyRunnable(this), 3000L);
		super.onPostExecute(info);
	}

	FamilyLoadTask(FamilyMainActivity activity) {
		this.activity = activity;
	}

	FamilyLoadTask(FamilyMainActivity activity, byte unused) {
		this(activity);
	}
}
