/*
 * Robolectric tests of the start screen's hand-off and the main screen's quit prompt. Each test
 * builds the activity through setup, which runs create, start and resume, then lets 2100 ms of
 * scheduled work run with idle before asking the shadow which activity was started next. loggedIn
 * from AppTestCase stores a login first when a test needs one, and dialogs are read back through
 * ShadowDialog.getLatestDialog.
 */
package com.garberia.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.garberia.temperature.user.UserPreLoginActivity;
import com.garberia.testing.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadPageTest extends AppTestCase {

	@Test
	public void withoutSavedLoginGoesToPreLogin() {
		LoadPage page = Robolectric.buildActivity(LoadPage.class).setup().get();
		// Runs the delayed hand-off before checking which screen was started.
		idle(2100);
		Intent next = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(UserPreLoginActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void withSavedLoginOpensMainActivity() throws Exception {
		loggedIn("13900000011");
		LoadPage page = Robolectric.buildActivity(LoadPage.class).setup().get();
		idle(2100);
		Intent next = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// A missing extra reads as the default 0 and so fails this check.
		assertEquals(1, next.getIntExtra("from", 0));
	}

	@Test
	public void bluetoothOffAsksToSwitchItOnFirst() {
		// Switched off before the activity is built, so the prompt shows during setup, before any
		// delay runs.
		Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		LoadPage page = Robolectric.buildActivity(LoadPage.class).setup().get();
		assertEquals("Bluetooth is switched off. Switch it on to connect the thermometer?", text(ShadowDialog.getLatestDialog(), R.id.alert_dialog_message));
		assertEquals("OK", text(ShadowDialog.getLatestDialog(), R.id.alert_btn_confirm));
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_btn_confirm).performClick();
		// Confirming the prompt switches the adapter on; the start screen then goes on to the
		// pre-login screen, as in the first test.
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
		idle(2100);
		Intent next = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(UserPreLoginActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void leavingTheMainScreenAsksFirst() throws Exception {
		loggedIn("13900000012");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// finish() on the main screen shows the quit prompt instead of closing at once.
		main.finish();
		assertEquals("Do you want to quit the app?", text(ShadowDialog.getLatestDialog(), R.id.alert_dialog_message));
		assertEquals("OK", text(ShadowDialog.getLatestDialog(), R.id.alert_btn_confirm));
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_btn_cancel).performClick();
		// Cancel closes the prompt and leaves the activity not finishing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(main.isFinishing());
	}
}
