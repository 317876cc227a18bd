/*
 * Both methods forward to PhotoUtils, so isEmpty is true for white space alone and showToast shows
 * a short toast from a string resource.
 */
package com.garberia.util.photo;

import android.content.Context;

import com.garberia.util.image.PhotoUtils;

/** PhotoUtils under the names some callers use. */
public final class PhotoHelper {

	public static boolean isEmpty(String text) {
		return PhotoUtils.isBlank(text);
	}

	public static void showToast(int textId, Context context) {
		PhotoUtils.showMessage(textId, context);
	}
}
