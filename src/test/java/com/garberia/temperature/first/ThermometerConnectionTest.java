/*
 * Drives the app's Bluetooth connection flow against StubThermometer devices under Robolectric.
 * Each test logs a user in, opens the app through ThermometerTestCase.openApp, lets thermometers
 * advertise, and then checks what the BLE host's statics, the stored peripheral and the screens
 * show. The cases are: one thermometer reconnecting after a drop, finding it again after headset
 * broadcasts and a Bluetooth off/on cycle, and the picker popup shown when two thermometers are in
 * range. State that outlives a test sits in MyActivity3's statics, which the base class resets
 * before and after every test.
 */
package com.garberia.temperature.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.util.DisplayUtil;
import com.garberia.util.activity.MyActivity3;
import com.garberia.util.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.util.ReflectionHelpers;

import stubthermometer.StubThermometer;

@RunWith(RobolectricTestRunner.class)
public class ThermometerConnectionTest extends ThermometerTestCase {

	@Test
	public void connectsTheOneThermometerInRangeAndFindsItAgainAfterADisconnect() throws Exception {
		loggedIn("13900000201");
		StubThermometer thermometer = new StubThermometer("00:11:22:33:44:01", "WT0012345", 1);
		MainActivity main = openApp();
		thermometer.advertise();
		// Notifications being on is the last step of a connection, so the version and serial
		// checks below only run once the host has finished talking to the thermometer.
		waitFor(() -> thermometer.notificationsOn());
		idle(200);
		assertEquals("1.2", MyActivity3.hardwareVersion);
		// The connected thermometer's serial is also stored as the current peripheral in Config,
		// not only shown.
		assertEquals("WT0012345", ((Config) context).getPeripheral().getPreipheralSN());

		thermometer.disconnect();
		idle(200);
		assertEquals(main.getString(R.string.temperaturem_text_status_disconnected), first.statusText.getText().toString());
		// After the drop bleState is back at 1, the same value freshStatics gives a fresh start.
		assertEquals(1, MyActivity3.bleState);
		// mediaPlayer is a private field of MainActivity, so it is read by reflection; the
		// disconnect tone is identified by the raw resource id its shadow was given.
		MediaPlayer tone = ReflectionHelpers.getField(main, "mediaPlayer");
		waitFor(() -> tone.isPlaying());
		assertEquals(R.raw.beeq, Shadows.shadowOf(tone).getSourceResId());
		// connect advertises again, so this passes only if the host scans again after the drop and
		// reconnects without any user action.
		connect(thermometer);
	}

	/**
	 * A headset comes just as the thermometer is found and goes again once the host's wait for the
	 * thermometer is over; Bluetooth turned off and on later still has the app find the thermometer.
	 */
	@Test
	public void afterAHeadsetCameAndWentBluetoothOffAndOnFindsTheThermometer() throws Exception {
		loggedIn("13900000203");
		StubThermometer thermometer = new StubThermometer("00:11:22:33:44:04", "WT0012349", 1);
		openApp();
		thermometer.advertise();
		// Each call sends the bare headset action twice with a short idle between, and no extras,
		// so the app's receiver sees only the action.
		broadcast("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED", 2);
		waitFor(() -> MyActivity3.bleState == 3);
		// The second pair goes out only after bleState has reached 3.
		broadcast("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED", 2);

		ShadowBluetoothAdapter adapter = Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter());
		// Enabling and disabling the shadow adapter changes only what it reports; the
		// ACTION_STATE_CHANGED broadcasts (without EXTRA_STATE) are what make the app's receiver
		// react.
		adapter.setEnabled(false);
		broadcast(BluetoothAdapter.ACTION_STATE_CHANGED, 2);
		adapter.setEnabled(true);
		broadcast(BluetoothAdapter.ACTION_STATE_CHANGED, 2);
		connect(thermometer);
	}

	/**
	 * Sends the same intent times times, idling 10 ms after each so the main looper runs the
	 * receivers before the next send; times 0 sends nothing.
	 */
	private void broadcast(String action, int times) {
		for (int i = 0; i < times; i++) {
			context.sendBroadcast(new Intent(action));
			idle(10);
		}
	}

	@Test
	public void withTwoThermometersInRangeTheOneTappedInTheListIsConnected() throws Exception {
		loggedIn("13900000202");
		StubThermometer near = new StubThermometer("00:11:22:33:44:02", "WT0060001", 2);
		StubThermometer far = new StubThermometer("00:11:22:33:44:03", "WT0012346", 1);
		openApp();
		near.advertise();
		far.advertise();
		// near advertises twice; the list below still has two rows, so a repeated advertisement
		// from the same address adds no row.
		near.advertise();
		// The picker is a PopupWindow, not a dialog, so it is found through the application's
		// shadow.
		waitFor(() -> Shadows.shadowOf((Application) context).getLatestPopupWindow() != null);
		PopupWindow popup = Shadows.shadowOf((Application) context).getLatestPopupWindow();
		ListView list = (ListView) popup.getContentView().findViewById(R.id.lv_device);
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 is far, the thermometer advertised second; its serial is checked before it is
		// tapped.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("WT0012346", ((TextView) row.findViewById(R.id.tx_device_serial_number)).getText().toString());

		list.performItemClick(row, 1, 0);
		waitFor(() -> far.notificationsOn());
		// Only the tapped thermometer connects, the picker closes, and the display type is then 1.
		assertFalse(near.isConnected());
		assertFalse(popup.isShowing());
		assertEquals(1, DisplayUtil.getDisplayType(context));
	}
}
