/*
 * Each refresh callback starts a new FamilyLoadTask for the activity, with no parameters.
 */
package com.garberia.temperature.first.family;

import com.garberia.util.Callback;

final class FamilyRefreshListener implements Callback {
	final FamilyMainActivity activity;

	FamilyRefreshListener(FamilyMainActivity familymainactivity) {
		activity = familymainactivity;
	}

	@Override
	public final void onRefresh() {
		(new FamilyLoadTask(activity, (byte) 0)).execute(new Void[0]);
	}
}
