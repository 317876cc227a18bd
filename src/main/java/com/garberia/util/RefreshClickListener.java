/*
 * Lets a tap on the pull-to-refresh header start a refresh through setRefreshing and
 * notifyRefreshListener, skipped while refreshState is already 4.
 */
package com.garberia.util;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	
	final PullToRefreshListView listView;
	
	RefreshClickListener(PullToRefreshListView listView) {
		this.listView=listView;
	}

	@Override
	public final void onClick(View view) {
		if (listView.refreshState != 4) {
			listView.setRefreshing();
			listView.notifyRefreshListener();
		}

	}
}
