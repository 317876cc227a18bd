/*
 * Tests the fever alarm on the first tab with a StubThermometer. Setup logs in, sets device type 1
 * and builds the thermometer; each test then sets its threshold and options in preferences before
 * openApp, giveSurface and connect, so the screen reads them when it starts. Readings are pushed
 * through the thermometer, and waitFor polls until the screen reacts on its own threads, while
 * idle is used where nothing should happen.
 */
package com.garberia.temperature.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.View;

import com.garberia.temperature.R;
import com.garberia.util.DeviceSettings;
import com.garberia.util.DisplayUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubthermometer.StubThermometer;

@RunWith(RobolectricTestRunner.class)
public class FeverAlarmTest extends ThermometerTestCase {

	private StubThermometer thermometer;

	@Before
	public void thermometerInRange() throws Exception {
		loggedIn("13900000221");
		// Matches the type passed as the thermometer's last constructor argument.
		DeviceSettings.saveDeviceType(context, 1);
		thermometer = new StubThermometer("00:11:22:33:44:21", "WT0012349", 1);
	}

	@Test
	public void aFeverSoundsAndFlashesUntilItFallsOrThePanelIsHidden() throws Exception {
		DisplayUtil.setTargetTemp(context, "38.0");
		DisplayUtil.setVibrateOn(context, true);
		openApp();
		giveSurface();
		connect(thermometer);

		// 38.6 is above the 38.0 threshold, so the sound, the alert panel background and a 1000 ms
		// vibration are all expected.
		thermometer.sendTemperature(38.6);
		waitFor(() -> first.player != null && first.player.isPlaying());
		assertEquals(R.raw.sound, Shadows.shadowOf(first.player).getSourceResId());
		waitFor(() -> overlayShows(R.drawable.dialog_temperatureviewmode_panel_alert_bg));
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(1000, Shadows.shadowOf(vibrator).getMilliseconds());

		// Back under the threshold the flashing stops and the overlay is cleared to colour 0,
		// fully transparent.
		thermometer.sendTemperature(37.0);
		idle(500);
		assertFalse(first.animating);
		assertEquals(0, ((ColorDrawable) first.overlayView.getBackground()).getColor());

		// Clicking second_login hides the panel and releases the player, leaving it null.
		first.findViewById(R.id.second_login).performClick();
		assertEquals(View.GONE, first.panelView.getVisibility());
		assertNull(first.player);
	}

	@Test
	public void theThresholdFollowsTheUnitAndTheTabsSwitchSilencesTheAlarm() throws Exception {
		// With °F chosen, the 100.4 threshold is compared with Celsius readings converted: 37.9 °C
		// is 100.22 °F, below it, and 38.1 °C is 100.58 °F, above it.
		DisplayUtil.setTempUnit(context, "°F");
		DisplayUtil.setTargetTemp(context, "100.4");
		openApp();
		giveSurface();
		connect(thermometer);

		thermometer.sendTemperature(37.9);
		idle(500);
		assertFalse(first.alertShown);
		thermometer.sendTemperature(38.1);
		waitFor(() -> first.player != null && first.player.isPlaying());

		// Hiding the panel, closing the mask and tapping first_on_txt turns the reminder off, so
		// the next fever shows the normal-background panel with no sound.
		first.findViewById(R.id.second_login).performClick();
		first.findViewById(R.id.first_mask_exit).performClick();
		first.findViewById(R.id.first_on_txt).performClick();
		assertFalse(DisplayUtil.isReminderOn(context));
		thermometer.sendTemperature(38.6);
		waitFor(() -> overlayShows(R.drawable.dialog_temperatureviewmode_panel_normal_bg));
		assertTrue(first.alertShown);
		assertNull(first.player);
	}

	/**
	 * Compares the overlay background by the resource it was created from; a null background
	 * counts as not showing.
	 */
	private boolean overlayShows(int drawable) {
		Drawable background = first.overlayView.getBackground();
		return background != null && Shadows.shadowOf(background).getCreatedFromResId() == drawable;
	}
}
