/*
 * Builds dialogs exactly as DialogBuilder does; it only adds another class name.
 */
package com.garberia.util.dialog;

import android.content.Context;

/** DialogBuilder under the name some callers use. */
public final class MessageDialogBuilder extends DialogBuilder {

	public MessageDialogBuilder(Context context) {
		super(context);
	}
}
