/*
 * Shows the shared loading indicator with a message resource id, through LoadingManager.
 */
package com.garberia.util;

import android.content.Context;

/** LoadingManager.showLoading under the name some callers use. */
public final class WaitDialog {

	public static void show(Context context, int message) {
		LoadingManager.showLoading(context, message);
	}
}
