/*
 * Tests binding thermometers to the logged-in account through the device screens, against the
 * server reached with ApiClient. Each test connects a StubThermometer first, then walks My
 * devices, the bound and unbound lists, the binding screen and the details screen, starting each
 * screen from the intent the one before it started, since Robolectric launches none by itself.
 * Results are checked in the local PeripheralDaoImpl store and on the server through direct API
 * requests. addDevice also binds a serial on the server directly, which sets up a thermometer
 * owned by another account.
 */
package com.garberia.temperature.first.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garberia.temperature.R;
import com.garberia.temperature.first.ThermometerTestCase;
import com.garberia.util.dao.impl.PeripheralDaoImpl;
import com.garberia.util.dialog.LoadingDialogs;
import com.garberia.util.entity.Peripheral;
import com.garberia.util.net.ApiClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubthermometer.StubThermometer;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest extends ThermometerTestCase {

	@Test
	public void aScannedThermometerIsBoundThenShownRemarkedAndUnbound() throws Exception {
		// The member JSON carries the id and clientKey used below for direct server requests.
		JSONObject member = loggedIn("13900000231");
		StubThermometer thermometer = new StubThermometer("00:11:22:33:44:31", "WT0AB12C3", 1);
		openApp();
		connect(thermometer);

		DeviceBindingActivity binding = bindTheOneOffered();
		// The binding screen shows the connected serial masked with its first four and last
		// characters kept, so the four hidden ones (here B, 1, 2, C) are what the user must type.
		assertEquals("WT0A****3", text(binding, R.id.serialNumberText));
		// The last character is wrong, so confirming shows the pin error dialog and binds nothing.
		type(binding, "B", "1", "2", "D");
		binding.findViewById(R.id.secondary_btn).performClick();
		assertEquals(binding.getString(R.string.pin_error), text(ShadowDialog.getLatestDialog(), R.id.alert_dialog_message));
		// The lowercase attempt binds, so the screen compares the typed characters without regard
		// to case.
		type(binding, "b", "1", "2", "c");
		binding.findViewById(R.id.secondary_btn).performClick();
		// Binding goes through the server first; the local store has exactly one active peripheral
		// once it is done.
		waitFor(() -> new PeripheralDaoImpl(context).findActive().size() == 1);
		Peripheral bound = (Peripheral) new PeripheralDaoImpl(context).findActive().get(0);
		assertEquals("WT0AB12C3", bound.getPreipheralSN());
		// AddDevice for the same member and serial gives the bound id to compare with the one
		// stored locally.
		assertEquals(addDevice(member, "WT0AB12C3"), bound.getBoundId());
		// The binding screen finishes by itself after a delay; 2.4 s of looper time covers it.
		idle(2400);
		assertTrue(binding.isFinishing());

		MyDeviceActivity devices = start(MyDeviceActivity.class, null, null);
		devices.findViewById(R.id.add).performClick();
		DeviceBindOrNotBindActivity lists = start(DeviceBindOrNotBindActivity.class, next(devices), null);
		idle(100);
		// With the thermometer bound, the unbound section header is hidden and the bound list
		// holds the one row.
		assertEquals(View.GONE, lists.findViewById(R.id.unboundDeviceHeader).getVisibility());
		ListView boundList = (ListView) lists.findViewById(R.id.boundDeviceList);
		assertEquals(1, boundList.getAdapter().getCount());
		boundList.performItemClick(boundList.getAdapter().getView(0, null, boundList), 0, 0);
		DeviceDetailsActivity details = start(DeviceDetailsActivity.class, next(lists), null);
		assertEquals("WT1", text(details, R.id.model));
		assertEquals("WT0AB12C3", text(details, R.id.serialNumber));
		// The version the thermometer reported appears in the view with id name.
		assertEquals("1.2", text(details, R.id.name));
		((EditText) details.findViewById(R.id.dt_setting_content)).setText("Kitchen");
		// Leaving with the back button saves the remark typed into the field to the local store.
		details.findViewById(R.id.back_btn).performClick();
		assertEquals("Kitchen", ((Peripheral) new PeripheralDaoImpl(context).findActive().get(0)).getRemark());

		// A new details screen reads the remark back from storage.
		details = openTheOneBound();
		assertEquals("Kitchen", ((EditText) details.findViewById(R.id.dt_setting_content)).getText().toString());
		// Tapping the serial row and confirming the dialog unbinds, clearing the local store.
		details.findViewById(R.id.deviceSN).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		waitFor(() -> new PeripheralDaoImpl(context).findActive().isEmpty());
		idle(2400);
		assertTrue(details.isFinishing());
		// A second delete of the same bound id must fail with a non-zero ret, which shows the
		// screen already removed the binding on the server.
		JSONObject again = new JSONObject(ApiClient.request("DeleteDeviceByBoundId", params("memberId",
				member.getInt("id"), "clientKey", member.getString("clientKey"), "boundId", bound.getBoundId())));
		assertNotEquals(0, again.getInt("ret"));
	}

	@Test
	public void aThermometerViewedFromTheMeasuringTabStaysOfferedAndAnotherAccountsOneIsRefused() throws Exception {
		// A second account binds this serial on the server before the tested member logs in.
		JSONObject owner = registerOnServer("13900000233", "secret1");
		addDevice(owner, "WT0012351");
		loggedIn("13900000232");
		StubThermometer thermometer = new StubThermometer("00:11:22:33:44:32", "WT0012351", 2);
		openApp();
		connect(thermometer);
		// After the thermometer reports a new mode and version and sends a reading, the details
		// screen shows model WT2 and version 2.3.
		thermometer.setModeAndVersion(0, 2, 3);
		thermometer.sendTemperature(36.5);
		idle(200);
		// The measuring tab's device area starts the details screen; the test starts it from that
		// intent.
		first.findViewById(R.id.first_device_layout).performClick();
		DeviceDetailsActivity details = start(DeviceDetailsActivity.class, next(first), null);
		assertEquals("WT2", text(details, R.id.model));
		assertEquals("WT0012351", text(details, R.id.serialNumber));
		assertEquals("2.3", text(details, R.id.name));
		// Leaving the details does not bind, so the thermometer is still offered in the unbound
		// list.
		details.onBackPressed();

		DeviceBindingActivity binding = bindTheOneOffered();
		// These are the right hidden characters, so the refusal below comes from the server and
		// not from the serial check.
		type(binding, "1", "2", "3", "5");
		binding.findViewById(R.id.secondary_btn).performClick();
		// The server's refusal is shown in the loading dialog, and nothing is stored locally.
		waitFor(() -> "This thermometer is bound to another account".equals(text(LoadingDialogs.dialog, R.id.ica_loading_message)));
		assertTrue(new PeripheralDaoImpl(context).findActive().isEmpty());
	}

	/** My devices (started directly: nothing opens it) shows the guide; its button opens the lists. */
	private DeviceBindingActivity bindTheOneOffered() {
		MyDeviceActivity devices = start(MyDeviceActivity.class, null, null);
		// With nothing bound, My devices shows its empty page, whose button leads to the lists.
		devices.findViewById(R.id.emptyButton).performClick();
		DeviceBindOrNotBindActivity lists = start(DeviceBindOrNotBindActivity.class, next(devices), null);
		idle(100);
		// Nothing is bound yet, so only the unbound section is shown, holding the one connected
		// thermometer.
		assertEquals(View.GONE, lists.findViewById(R.id.boundDeviceHeader).getVisibility());
		ListView unbound = (ListView) lists.findViewById(R.id.unboundDeviceList);
		assertEquals(1, unbound.getAdapter().getCount());
		unbound.performItemClick(unbound.getAdapter().getView(0, null, unbound), 0, 0);
		return start(DeviceBindingActivity.class, next(lists), null);
	}

	/** My devices lists the bound thermometer; a tap opens its details. */
	private DeviceDetailsActivity openTheOneBound() {
		MyDeviceActivity devices = start(MyDeviceActivity.class, null, null);
		// The bound thermometers on My devices are in the list with id pressureMeters; row 0 is
		// the only one.
		ListView list = (ListView) devices.findViewById(R.id.pressureMeters);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		return start(DeviceDetailsActivity.class, next(devices), null);
	}

	/**
	 * The intent the activity most recently started, taken from its shadow's queue; null if it
	 * started none.
	 */
	private static Intent next(Activity activity) {
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	private static void type(DeviceBindingActivity binding, String... characters) {
		// Fills the four boxes in order; fewer than four characters makes the loop throw
		// ArrayIndexOutOfBoundsException, and extra ones are ignored.
		int[] fields = { R.id.serialNumberPart1, R.id.serialNumberPart2, R.id.serialNumberPart3, R.id.serialNumberPart4 };
		for (int i = 0; i < fields.length; i++) {
			((EditText) binding.findViewById(fields[i])).setText(characters[i]);
		}
	}

	/** The bound id the server keeps for this member's thermometer (AddDevice answers it again). */
	private int addDevice(JSONObject member, String sn) throws Exception {
		// infoJson is sent as a string, not as a nested object.
		JSONObject info = new JSONObject().put("device_id", 3).put("sn", sn).put("remark", "");
		JSONObject reply = new JSONObject(ApiClient.request("AddDevice", params("memberId", member.getInt("id"),
				"clientKey", member.getString("clientKey"), "infoJson", info.toString())));
		// The id is read from data.bound_id; a reply without a data object makes this throw
		// JSONException.
		return reply.getJSONObject("data").getInt("bound_id");
	}
}
