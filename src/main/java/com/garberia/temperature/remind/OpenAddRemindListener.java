/*
 * Opens the add-reminder screen through openAddRemind when the menu button from showMenuButton is
 * clicked.
 */
package com.garberia.temperature.remind;

import android.view.View;

final class OpenAddRemindListener implements View.OnClickListener {
	
	final RemindMainActivity activity;
	
	OpenAddRemindListener(RemindMainActivity remindmainactivity){
		activity = remindmainactivity;
	}

	public final void onClick(View view) {
		activity.openAddRemind();
	}

}
