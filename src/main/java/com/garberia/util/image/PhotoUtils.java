/*
 * Both helpers forward: isBlank to StringUtils.isEmpty, so white space alone counts as blank, and
 * showMessage to a short ToastUtil toast from a string resource.
 */
package com.garberia.util.image;

import android.content.Context;

import com.garberia.util.text.StringUtils;
import com.garberia.util.toast.ToastUtil;

/** Helpers of the photo flow: an unset file name, a message toast. */
public final class PhotoUtils {

	public static boolean isBlank(String text) {
		return StringUtils.isEmpty(text);
	}

	public static void showMessage(int textId, Context context) {
		ToastUtil.show(context, textId);
	}
}
