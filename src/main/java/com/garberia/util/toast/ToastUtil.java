/*
 * Both overloads show a short toast at once, from text or from a string resource id;
 * Toast.makeText needs a thread with a Looper, usually the main thread.
 */
package com.garberia.util.toast;

import android.content.Context;
import android.widget.Toast;

/** A short toast. */
public class ToastUtil {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, int textId) {
		Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
	}
}
