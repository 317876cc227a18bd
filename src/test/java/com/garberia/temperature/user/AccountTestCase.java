/*
 * Shared helpers for the account tests: build a screen, follow the intent a screen started to the
 * next screen, read only the class it started, wait for a start and read the latest toast. An
 * @After method resets static state between tests.
 */
package com.garberia.temperature.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garberia.temperature.MainActivity;
import com.garberia.testing.AppTestCase;
import com.garberia.util.LoadingManager;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Screen helpers of the account tests: start a screen, follow to the next one, read the latest toast. */
public abstract class AccountTestCase extends AppTestCase {

	/**
	 * Static fields outlive a test's activities, so a guest flag or an old loading dialog left
	 * over from one test would be seen by the next.
	 */
	@After
	public void clearStatics() throws Exception {
		reset(MainActivity.class, "guestMode", false);
		reset(LoadingManager.class, "loadingDialog", null);
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The activity the given one started last, built from the intent it started it with. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	/**
	 * Consumes the next started intent and returns only its class name, for screens the test does
	 * not build.
	 */
	static String started(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	static void waitForStart(Activity activity) throws Exception {
		// Peeks rather than pops, so a following next or started still finds the same intent.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
