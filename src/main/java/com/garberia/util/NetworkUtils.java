/*
 * Two connectivity checks built on ConnectivityManager. The silent one only asks whether an active
 * network exists. The other requires a connected active network or a connected Wi-Fi network, and
 * otherwise shows a dialog offering the system settings.
 */
package com.garberia.util;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.garberia.temperature.R;

/**
 * Utils for network.
 */
public final class NetworkUtils {

	/**
	 * Check if network is available or not.
	 * 
	 * @return available
	 */
	public static boolean isNetworkAvailable(final Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

		// Reports true whenever an active network is known, even if it is not yet connected.
		return networkInfo != null;
	}

	/**
	 * Check network's availability and prompt user when none network available.
	 */
	public static boolean checkNetworkAndPrompt(final Context context) {
		ConnectivityManager connectivityManager;
		boolean mobile;
		boolean wifi;

		connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Despite its name, mobile is set when the active network of any type is connected.
		if ((connectivityManager.getActiveNetworkInfo() != null && connectivityManager
				.getActiveNetworkInfo().isConnected())) {
			if (connectivityManager.getActiveNetworkInfo().getState() == NetworkInfo.State.CONNECTED) {
				mobile = true;
			} else {
				mobile = false;
			}
		} else {
			mobile = false;
		}

		if ((connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected())) {
			if (connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
				wifi = true;
			} else {
				wifi = false;
			}
		} else {
			wifi = false;
		}

		// When neither flag is set, the dialog's positive button opens settings through
		// NetworkSettingsListener and its neutral button cancels. The method still returns false
		// at once, without waiting for the user.
		if (!(mobile || wifi)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context)
					.setMessage(R.string.no_network_tip);
			builder.setPositiveButton(R.string.setting_network_now,
					new NetworkSettingsListener(context))
					.setNeutralButton(R.string.cancel, new CancelDialogListener())
					.create();
			builder.show();
		}

		return mobile || wifi;
	}
}
