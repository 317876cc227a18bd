/*
 * Adds showToast, which calls the inherited resource-id overload of show.
 */
package com.garberia.util.toast;

import android.content.Context;

/** ToastUtil under the name some callers use. */
public final class ToastUtils extends ToastUtil {

	public static void showToast(Context context, int textId) {
		show(context, textId);
	}
}
