package com.garberia.temperature.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.testing.AppTestCase;
import com.garberia.util.LoadingManager;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Screen helpers of the account tests: start, type, click, read what the user sees. */
public abstract class AccountTestCase extends AppTestCase {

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

	static String started(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	static void waitForStart(Activity activity) throws Exception {
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		pause();
		activity.findViewById(id).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The text of the loading dialog (which also shows the outcome of a request). */
	static String loadingText() {
		return ((TextView) LoadingManager.loadingDialog.findViewById(R.id.progressBar_message)).getText().toString();
	}
}
