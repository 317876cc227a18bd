/*
 * Shared helpers for the family-screen tests. They log a member in and copy the session into the
 * app's Config. They read the member's families straight from the server, so tests can compare
 * them with what the screens show. They also drive the emulated platform: each next screen is
 * built from the intent the previous activity started, and the clock helpers give posted and
 * delayed work room to run. Tests call session first, because serverFamilies reads the login field
 * it sets.
 */
package com.garberia.temperature.first.family;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garberia.testing.AppTestCase;
import com.garberia.util.config.Config;
import com.garberia.util.net.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** What the family tests share: the member's session, the server's list, the next screen, the platform's answers. */
abstract class FamilyTestCase extends AppTestCase {

	/**
	 * Set by session and null until then, so serverFamilies must come after session.
	 */
	JSONObject login;

	/** A logged-in member with the session LoadPage sets up before MainActivity. */
	final void session(String phone) throws Exception {
		login = loggedIn(phone);
		// The test context is cast to Config. The id and client key go where LoadPage would put
		// them, so screens built later find a session.
		Config config = (Config) context;
		config.setMemberId(login.getInt("id"));
		config.setClientKey(login.getString("clientKey"));
	}

	final JSONArray serverFamilies() throws Exception {
		return new JSONObject(ApiClient.request("GetFamiliesByMemberId", params("memberId", login.getInt("id"),
				"clientKey", login.getString("clientKey")))).getJSONObject("data").getJSONArray("families");
	}

	/** The screen the activity started, as the platform brings it up (laid out, then focused). */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// This takes the intent off the started queue, so two calls in a row look at two different
		// starts.
		Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		// The 50 ms idle lets posted layout work run before the focus change, keeping the
		// platform's order of layout, then focus.
		idle(50);
		return controller.windowFocusChanged(true).get();
	}

	/** A text in the list's row for families[index] (row 0 is the pull-to-refresh header). */
	static String rowText(FamilyMainActivity list, int index, int id) {
		idle(50);
		// The + 1 skips the header row. getChildAt counts only the rows laid out as children, so
		// an index past them gives null.
		return ((TextView) list.familyListView.getChildAt(index + 1).findViewById(id)).getText().toString();
	}

	/** Lets background threads run and the clock move on (the app's delayed steps) until the condition holds. */
	static void whileTimePasses(Callable<Boolean> condition) throws Exception {
		waitFor(() -> {
			// Each poll moves the clock 100 ms, so a step delayed by one second is reached after
			// about ten polls.
			idle(100);
			return condition.call();
		});
	}

	/** A finger moving on a scale and let go: the scale's handler settles on where it stopped. */
	static void drag(View scale) {
		long now = SystemClock.uptimeMillis();
		// Only a MOVE at (100, 100) is sent, with no DOWN or UP. The 1.2 s idle gives the scale's
		// delayed settling time to run.
		scale.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 100, 0));
		idle(1200);
	}

	/** The platform's answer to the activity the screen started for a result (gallery, camera, crop). */
	static void answer(Activity activity, int resultCode, Intent data) {
		ShadowActivity shadow = Shadows.shadowOf(activity);
		Intent request = shadow.getNextStartedActivityForResult().intent;
		// Robolectric also queues a for-result start among the plain started activities. Taking it
		// from there too keeps a later next() from finding this request.
		shadow.getNextStartedActivity();
		shadow.receiveResult(request, resultCode, data);
	}

	/** What a crop activity returns with "return-data": the cropped picture in the "data" extra. */
	static Intent cropResult() {
		Bundle extras = new Bundle();
		extras.putParcelable("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
		return new Intent().putExtras(extras);
	}

	static void writePicture(File file) throws Exception {
		FileOutputStream out = new FileOutputStream(file);
		// A 400 by 300 JPEG at quality 90 gives the screen a real, decodable picture file.
		Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
	}
}
