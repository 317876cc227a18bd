/*
 * Opens the add-reminder screen through openAddRemind when the add button in the page layout is
 * clicked.
 */
package com.garberia.temperature.remind;

import android.view.View;

final class OpenAddRemindButtonListener implements View.OnClickListener {
	
	final RemindMainActivity activity;
	
	OpenAddRemindButtonListener(RemindMainActivity remindmainactivity){
		activity = remindmainactivity;
	}

	public final void onClick(View view) {
		activity.openAddRemind();
	}

}
