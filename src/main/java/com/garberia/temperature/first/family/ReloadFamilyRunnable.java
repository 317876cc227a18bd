/*
 * Runs 3 s after a refresh to re-enable the family list and reset its header.
 */
package com.garberia.temperature.first.family;

final class ReloadFamilyRunnable implements
		Runnable {

	public final void run() {
		task.activity.familyListView.setEnabled(true);
		task.activity.familyListView.resetHeader();
	}

	ReloadFamilyRunnable(
			FamilyLoadTask task) {
		this.task = task;
	}

	private final FamilyLoadTask task;
}
