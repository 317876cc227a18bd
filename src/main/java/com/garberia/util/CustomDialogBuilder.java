/*
 * Adds no behaviour of its own; its constructor passes the context straight to DialogBuilder.
 */
package com.garberia.util;

import android.content.Context;

/** com.garberia.util.dialog.DialogBuilder under the name some callers use. */
public final class CustomDialogBuilder extends com.garberia.util.dialog.DialogBuilder {

	public CustomDialogBuilder(Context context) {
		super(context);
	}
}
