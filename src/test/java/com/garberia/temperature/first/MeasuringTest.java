/*
 * Tests what the first tab does with readings: how the gauge and the drawn text show them in each
 * unit, whether they are stored for the chosen family member, and how the battery icon follows the
 * reported level. The logged-in test registers family members through ApiClient before opening the
 * app, while the guest tests store nothing. storedTemps reads BT_Temp and gauge reads the gauge
 * view's private fields to check results.
 */
package com.garberia.temperature.first;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.util.DeviceSettings;
import com.garberia.util.DisplayUtil;
import com.garberia.util.db.BtDatabaseHelper;
import com.garberia.util.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import stubthermometer.StubThermometer;

@RunWith(RobolectricTestRunner.class)
public class MeasuringTest extends ThermometerTestCase {

	@Test
	public void readingsShowInTheChosenUnitAndAreStoredForTheSelectedMember() throws Exception {
		JSONObject member = loggedIn("13900000211");
		addFamily(member, "Anna");
		addFamily(member, "Ben");
		DeviceSettings.saveDeviceType(context, 1);
		StubThermometer thermometer = new StubThermometer("00:11:22:33:44:11", "WT0012347", 1);
		openApp();
		giveSurface();
		// Waits until both members are loaded, so index 1 refers to Ben.
		waitFor(() -> first.families.size() == 2);
		// Ben is chosen on the family list, which then closes: the tab shows again
		DisplayUtil.selectFamily(context, 1);
		firstController.pause().resume();
		connect(thermometer);

		// 37.25 °C: gauge and drawn text both keep two decimals, recentTemps holds one reading,
		// and one row is stored under Ben's family id.
		thermometer.sendTemperature(37.25);
		idle(100);
		assertEquals("37.25℃", gauge());
		assertEquals("37.25℃", lastDrawnText());
		assertEquals(1, FirstMainActivity.recentTemps.size());
		assertEquals("Ben", first.families.get(1).getName());
		assertEquals("[" + first.families.get(1).getFamilyId() + ":37.25]", storedTemps().toString());

		// In °F, 38.0 °C is 38.0 x 1.8 + 32 = 100.4: the gauge shows two decimals with ℉, the
		// drawn text the shorter form with °F.
		DisplayUtil.setTempUnit(context, "°F");
		thermometer.sendTemperature(38.0);
		idle(100);
		assertEquals("100.40℉", gauge());
		assertEquals("100.4°F", lastDrawnText());

		// Out-of-range readings draw a bound instead of a number: >113°F is 45 °C converted and
		// <77°F is 25 °C converted.
		thermometer.sendHigh();
		idle(100);
		assertEquals(">113°F", lastDrawnText());
		thermometer.sendLow();
		// Polled with waitFor until the low bound is drawn.
		waitFor(() -> "<77°F".equals(lastDrawnText()));
	}

	@Test
	public void aGuestSeesReadingsThatAreNotStored() throws Exception {
		StubThermometer thermometer = new StubThermometer("00:11:22:33:44:12", "WT0012348", 1);
		openAsGuest();
		giveSurface();
		connect(thermometer);
		thermometer.sendTemperature(36.6);
		idle(100);
		assertEquals("36.60℃", gauge());
		// A guest's reading still reaches the gauge, but BT_Temp stays empty.
		assertEquals("[]", storedTemps().toString());
	}

	@Test
	public void theBatteryIconShowsTheLevelTheThermometerReports() throws Exception {
		StubThermometer thermometer = new StubThermometer("00:11:22:33:44:13", "WT0012349", 1);
		openAsGuest();
		giveSurface();
		connect(thermometer);
		thermometer.sendTemperature(36.6);
		int[] icons = { R.drawable.battery_0, R.drawable.battery_33, R.drawable.battery_66, R.drawable.battery_100 };
		for (int level = 0; level < icons.length; level++) {
			// Set directly on the static field the status poll reads; levels 0 to 3 map to the
			// four icons in order.
			MainActivity.level = level;
			int icon = icons[level];
			// the status poll (every 100 ms, on the timer's thread) redraws the icon
			waitFor(() -> first.batteryIcon.getBackground() != null
					&& Shadows.shadowOf(first.batteryIcon.getBackground()).getCreatedFromResId() == icon);
		}
	}

	/** The gauge's number as it draws it. */
	private String gauge() {
		// Joined from the view's integerText, fractionText and unitText fields by reflection, so
		// renaming those fields breaks this helper.
		return ReflectionHelpers.getField(first.gaugeView, "integerText") + "."
				+ ReflectionHelpers.getField(first.gaugeView, "fractionText")
				+ ReflectionHelpers.getField(first.gaugeView, "unitText");
	}

	private static List<String> storedTemps() {
		List<String> rows = new ArrayList<String>();
		// Each row becomes FamilyID:Temp with Temp read as a float, so a stored 37.25 prints as
		// 37.25.
		Cursor cursor = BtDatabaseHelper.selectAll("BT_Temp");
		while (cursor.moveToNext()) {
			rows.add(cursor.getInt(cursor.getColumnIndexOrThrow("FamilyID")) + ":"
					+ cursor.getFloat(cursor.getColumnIndexOrThrow("Temp")));
		}
		cursor.close();
		return rows;
	}

	private void addFamily(JSONObject member, String name) throws Exception {
		// The same profile for every member; only the name differs.
		JSONObject info = new JSONObject().put("name", name).put("avatar", "").put("height", 100)
				.put("gender", 0).put("birthday", "2020-01-02").put("weight", 16.5);
		// Registers the member with the login's id and clientKey, and a ret of 0 is taken as
		// success.
		JSONObject reply = new JSONObject(ApiClient.request("AddFamily", params("memberId", member.getInt("id"),
				"clientKey", member.getString("clientKey"), "infoJson", info.toString())));
		assertEquals(0, reply.getInt("ret"));
	}
}
