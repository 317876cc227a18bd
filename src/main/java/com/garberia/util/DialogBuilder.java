/*
 * Lets code in com.garberia.util build dialogs exactly as the dialog package's DialogBuilder does.
 */
package com.garberia.util;

import android.content.Context;

/** com.garberia.util.dialog.DialogBuilder under this package. */
public final class DialogBuilder extends com.garberia.util.dialog.DialogBuilder {

	public DialogBuilder(Context context) {
		super(context);
	}
}
