/*
 * Calls saveFamily with the activity given at construction. Only JSONException is caught, and it
 * is answered with an empty-text message before the trace prints; any other exception escapes
 * run().
 */
package com.garberia.temperature.first.family;

import org.json.JSONException;

/**
 * Runs AddBirthdayActivity.saveFamily off the UI thread. A reply without the expected keys is
 * reported like a missing one (1111110).
 */
final class SaveFamilyTask implements Runnable {

	public final void run() {
		try {
			AddBirthdayActivity.saveFamily(activity);
		} catch (JSONException e) {
			activity.sendMessage(1111110, "");
			e.printStackTrace();
		}
	}

	SaveFamilyTask(AddBirthdayActivity activity) {
		this.activity = activity;
	}

	private final AddBirthdayActivity activity;
}
