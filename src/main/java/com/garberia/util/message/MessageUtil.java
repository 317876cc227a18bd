/*
 * Forwards to ToastUtil.show with the arguments swapped, text first and context second.
 */
package com.garberia.util.message;

import android.content.Context;

import com.garberia.util.toast.ToastUtil;

/** A short toast with the given text. */
public final class MessageUtil {

	public static void show(String text, Context context) {
		ToastUtil.show(context, text);
	}
}
