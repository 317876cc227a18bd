/*
 * Closes the MoreSetPassworldActivity it holds when any view it is attached to is clicked.
 */
package com.garberia.temperature.more;

import android.view.View;

final class PasswordCloseListener implements View.OnClickListener {

	final MoreSetPassworldActivity activity;

	PasswordCloseListener(MoreSetPassworldActivity more_changepassword_activity) {
		activity = more_changepassword_activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

}
