/*
 * Holds one shared ProgressDialog. showLoading creates and shows a new one, and the other methods
 * act on whichever dialog the field holds.
 */
package com.garberia.util;

import android.content.Context;
import android.os.Handler;
import com.garberia.temperature.R;

public final class LoadingManager {
	public static ProgressDialog loadingDialog = null;

	public static void resetLoadingText() {
		if (null != loadingDialog) {
			loadingDialog.setMessage(R.string.loading_message);
		}
	}

	public static void showLoading(final Context context, final int message) {
		loadingDialog = new ProgressDialog(context);
		loadingDialog.setMessage(message);
		loadingDialog.show();
	}

	public static void showTimedMessage(final int message) {
		loadingDialog.setMessage(message);

		// Needs a prior showLoading. The delayed task reads the field when it runs, so it
		// dismisses whatever dialog is current one second later. new Handler() needs a Looper on
		// the calling thread.
		new Handler().postDelayed(new DismissLoadingTask(), 1000L);
	}

	public static void dismissLoading() {
		if (null != loadingDialog) {
			loadingDialog.dismiss();
		}
	}

}
