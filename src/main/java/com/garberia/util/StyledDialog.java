/*
 * Plain Dialog in the Theme_Dialog style; AlertDialogBuilder fills in its content.
 */
package com.garberia.util;

import android.app.Dialog;
import android.content.Context;
import com.garberia.temperature.R;

public final class StyledDialog extends Dialog {
	public StyledDialog(final Context paramContext) {
		super(paramContext, R.style.Theme_Dialog);
	}
}
