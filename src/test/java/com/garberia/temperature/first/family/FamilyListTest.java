/*
 * Tests the family list reached from the measuring tab: listing, pull to refresh, choosing the
 * current member, editing, deleting, the ask-doctor mode and row reuse in FamilyAdapter. Members
 * are created on the server with addOnServer; startApp then runs MainActivity with the extra a
 * saved login gives and waits until Config holds them all, and measuringTab hosts
 * FirstMainActivity under it, keeping its controller in tab. After changes in the list, the tests
 * pause and resume tab so the measuring tab shows the chosen member again. Row positions are one
 * above the member index because position 0 is the header, which tapRow and delete account for.
 */
package com.garberia.temperature.first.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.temperature.first.FirstMainActivity;
import com.garberia.temperature.first.family.updateuser.UpdateUserActivity;
import com.garberia.temperature.service.ServiceAskdoctorActivity;
import com.garberia.util.AvatarImageLoader;
import com.garberia.util.DisplayUtil;
import com.garberia.util.config.Config;
import com.garberia.util.entity.Family;
import com.garberia.util.family.FamilyAdapter;
import com.garberia.util.image.StoragePaths;
import com.garberia.util.net.ApiClient;

import java.io.File;
import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FamilyListTest extends FamilyTestCase {

	/**
	 * Set by measuringTab; pause().resume() on it makes the tab show the chosen member again.
	 */
	private ActivityController<FirstMainActivity> tab;

	@Test
	public void listSelectAndRefresh() throws Exception {
		session("13900000031");
		// Members exist on the server before the app starts, so startApp loads them.
		addOnServer("Anna", 0);
		addOnServer("Ben", 1);
		FirstMainActivity first = measuringTab(startApp());
		// With no choice made yet, the tab shows the first member.
		assertEquals("Anna", text(first, R.id.first_name_txt));

		FamilyMainActivity list = openList(first);
		assertEquals(View.VISIBLE, list.findViewById(R.id.family_hasfamily_page).getVisibility());
		assertEquals("Anna", rowText(list, 0, R.id.username));
		assertEquals("Female", rowText(list, 0, R.id.gender));
		assertEquals("Male", rowText(list, 1, R.id.gender));

		addOnServer("Cleo", 0);
		// The pull loads the member added after the list opened, so families grows to 3.
		pull(list.familyListView);
		waitFor(() -> list.families.size() == 3);
		// 3.1 s of looper time lets the refresh finish; the list must then be enabled again.
		idle(3100);
		assertEquals("Cleo", rowText(list, 2, R.id.username));
		assertTrue(list.familyListView.isEnabled());

		// Choosing row 1 stores 1 as the selected member and closes the list.
		tapRow(list, 1);
		assertEquals(1, DisplayUtil.getSelectedFamily(context));
		assertTrue(list.isFinishing());
		tab.pause().resume();
		assertEquals("Ben", text(first, R.id.first_name_txt));
		// Age is whole years from the birthday addOnServer sends to today, computed the same way
		// so the check holds on any date.
		int age = Period.between(LocalDate.of(2015, 3, 4), LocalDate.now()).getYears();
		assertEquals(age + " years", text(first, R.id.first_birthday_txt));
		// The height 120 and weight 20.5 also come from addOnServer.
		assertEquals("120 cm", text(first, R.id.first_height_txt));
		assertEquals("20.5 kg", text(first, R.id.first_weight_txt));
	}

	@Test
	public void editMember() throws Exception {
		session("13900000032");
		addOnServer("Anna", 0);
		addOnServer("Ben", 1);
		FirstMainActivity first = measuringTab(startApp());
		FamilyMainActivity list = openList(first);
		// The title switches the list into edit mode, reading Done; a row tap then opens the
		// editor instead of choosing the member.
		list.titleView.performClick();
		assertEquals("Done", list.titleView.getText().toString());
		tapRow(list, 1);
		UpdateUserActivity edit = next(list, UpdateUserActivity.class);
		assertEquals("Male", text(edit, R.id.tv_more_user_management_add_user_gender));

		mediaScanner();
		edit.findViewById(R.id.ll_more_user_management_add_user_portrait).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.takePhoto).performClick();
		// The camera intent is peeked, not taken; the picture is written where EXTRA_OUTPUT
		// points, and the camera reply carries no data.
		Intent camera = Shadows.shadowOf(edit).peekNextStartedActivityForResult().intent;
		writePicture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		answer(edit, Activity.RESULT_OK, null);
		// The crop reply follows the camera reply, as in the add wizard.
		answer(edit, Activity.RESULT_OK, cropResult());

		((EditText) edit.findViewById(R.id.et_more_user_management_add_user_username)).setText("Bea");
		edit.findViewById(R.id.ll_more_user_management_add_user_gender).performClick();
		// One row on the gender wheel turns Male into Female; three rows on the height wheel turn
		// 120 into 123.
		turnWheel(1);
		assertEquals("Female", text(edit, R.id.tv_more_user_management_add_user_gender));
		edit.findViewById(R.id.ll_more_user_management_add_user_height).performClick();
		turnWheel(3);
		assertEquals("123", text(edit, R.id.tv_more_user_management_add_user_height));
		edit.findViewById(R.id.ll_more_user_management_add_user_birthday).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so month 6 is July and the field shows 2019-07-08.
		date.updateDate(2019, 6, 8);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(100);
		assertEquals("2019-07-08", text(edit, R.id.tv_more_user_management_add_user_birthday));

		edit.findViewById(R.id.menu_btn).performClick();
		// Saving goes to the server; time passes until the editor finishes.
		whileTimePasses(() -> edit.isFinishing());
		JSONObject onServer = serverFamilies().getJSONObject(1);
		assertEquals("Bea", onServer.getString("name"));
		assertEquals(0, onServer.getInt("gender"));
		assertEquals(123, onServer.getInt("height"));
		// Weight was not edited and stays at 20.5.
		assertEquals(20.5, onServer.getDouble("weight"), 0.001);
		assertEquals("2019-07-08", onServer.getString("birthday"));
		Family stored = (Family) ((Config) context).getFamilies().get(1);
		assertEquals(onServer.getString("avatar"), stored.getAvatar());
		assertTrue(new File(StoragePaths.photoDir, stored.getAvatar()).exists());
		assertEquals("Bea", rowText(list, 1, R.id.username));
		assertEquals("Female", rowText(list, 1, R.id.gender));

		// no new picture: SetFamily alone, the avatar stays as it was
		tapRow(list, 0);
		UpdateUserActivity again = next(list, UpdateUserActivity.class);
		((EditText) again.findViewById(R.id.et_more_user_management_add_user_username)).setText("Ann");
		again.findViewById(R.id.menu_btn).performClick();
		whileTimePasses(() -> again.isFinishing());
		assertEquals("Ann", serverFamilies().getJSONObject(0).getString("name"));
		// The first member keeps the empty avatar addOnServer gave it.
		assertEquals("", serverFamilies().getJSONObject(0).getString("avatar"));
		assertEquals("Ann", rowText(list, 0, R.id.username));

		// Selecting index 1 directly, without the list, and reloading the tab shows the edited
		// member.
		DisplayUtil.selectFamily(context, 1);
		tab.pause().resume();
		assertEquals("Bea", text(first, R.id.first_name_txt));
		assertEquals("123 cm", text(first, R.id.first_height_txt));
	}

	/** Deleting keeps the current member current (or falls back to the first); a refused delete keeps the row. */
	@Test
	public void deleteKeepsSelection() throws Exception {
		session("13900000033");
		addOnServer("Anna", 0);
		int ben = addOnServer("Ben", 1);
		addOnServer("Cleo", 0);
		FirstMainActivity first = measuringTab(startApp());
		FamilyMainActivity list = openList(first);
		// Choosing Cleo at index 2 closes the list, so it is opened again before deleting.
		tapRow(list, 2);
		list = openList(first);

		// Deleting Anna at index 0 moves Cleo from 2 to 1; the selection follows her, so it is 1
		// and the tab still shows Cleo.
		delete(list, 0);
		assertEquals("Delete this family member?", ((TextView) dialog().findViewById(R.id.message)).getText().toString());
		dialog().findViewById(R.id.positiveButton).performClick();
		// An effectively final copy for the lambdas, since list was reassigned above.
		FamilyMainActivity shown = list;
		waitFor(() -> shown.families.size() == 2);
		assertEquals(2, serverFamilies().length());
		assertEquals("Ben", rowText(list, 0, R.id.username));
		assertEquals(1, DisplayUtil.getSelectedFamily(context));
		tab.pause().resume();
		assertEquals("Cleo", text(first, R.id.first_name_txt));

		// Deleting the selected member, Cleo at 1, sets the selection to -1, and the tab falls
		// back to the first member, Ben.
		delete(list, 1);
		dialog().findViewById(R.id.positiveButton).performClick();
		waitFor(() -> shown.families.size() == 1);
		assertEquals(-1, DisplayUtil.getSelectedFamily(context));
		tab.pause().resume();
		assertEquals("Ben", text(first, R.id.first_name_txt));

		// Ben was deleted on another phone: the server refuses, the row stays
		ApiClient.request("DeleteFamily", params("memberId", login.getInt("id"), "clientKey",
				login.getString("clientKey"), "familyId", ben));
		delete(list, 0);
		dialog().findViewById(R.id.positiveButton).performClick();
		// delete resets the toasts first, so a toast here can only come from the refused delete.
		waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(1, list.families.size());
		assertEquals("Ben", rowText(list, 0, R.id.username));
		assertEquals("The data could not be read.", ShadowToast.getTextOfLatestToast());
	}

	/** Opened from the service tab to ask a doctor: a tap on the blank row below the members opens nothing. */
	@Test
	public void askDoctorListIgnoresTapBelowMembers() throws Exception {
		session("13900000034");
		addOnServer("Anna", 0);
		addOnServer("Ben", 1);
		startApp();
		// The extra Activity set to 1 opens the list in its ask-doctor mode.
		FamilyMainActivity list = Robolectric.buildActivity(FamilyMainActivity.class,
				new Intent(context, FamilyMainActivity.class).putExtra("Activity", 1)).setup().get();
		idle(50);
		// header, Anna, Ben and the blank row that fills the screen
		assertEquals(4, list.familyListView.getCount());
		// Position 3 is the filler row; a tap there starts nothing, while a member row starts
		// ServiceAskdoctorActivity.
		list.familyListView.performItemClick(list.familyListView.getChildAt(3), 3, 0);
		assertNull(Shadows.shadowOf(list).getNextStartedActivity());
		tapRow(list, 1);
		assertEquals(ServiceAskdoctorActivity.class.getName(),
				Shadows.shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	/** A list row reused for another member shows that member's height, though the last one had none. */
	@Test
	public void reusedRowShowsTheHeight() throws Exception {
		// familyAvatars is static and may still hold values from another test; it is cleared
		// before the adapter uses it.
		AvatarImageLoader.familyAvatars = null;
		Family unknown = new Family();
		unknown.setName("Anna");
		unknown.setAvatar("");
		// Height -1 makes the adapter hide the height line.
		unknown.setHeight(-1);
		Family known = new Family();
		known.setName("Ben");
		known.setAvatar("");
		known.setHeight(120);
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		FamilyAdapter adapter = new FamilyAdapter(screen, Arrays.asList(unknown, known), false);
		View row = adapter.getView(0, null, null);
		assertEquals(View.GONE, row.findViewById(R.id.height).getVisibility());
		// The row built for the member without height is passed back as convertView, so the
		// adapter must make the line visible again, not leave it GONE.
		row = adapter.getView(1, row, null);
		assertEquals(View.VISIBLE, row.findViewById(R.id.height).getVisibility());
		assertEquals("120 cm", ((TextView) row.findViewById(R.id.height)).getText().toString());
	}

	/** The app as LoadPage starts it for a saved login: MainActivity loads the members from the server. */
	private MainActivity startApp() throws Exception {
		Config config = (Config) context;
		// Started directly with from set to 1, not through LoadPage.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", 1)).setup().get();
		int count = serverFamilies().length();
		// The server's count is read first, and the wait ends when Config holds as many members.
		waitFor(() -> config.getFamilies().size() == count);
		return main;
	}

	/** The measuring tab, hosted by MainActivity as its TabHost would. */
	private FirstMainActivity measuringTab(MainActivity main) {
		tab = Robolectric.buildActivity(FirstMainActivity.class).setup();
		// setParent makes getParent() return main, as for a tab.
		Shadows.shadowOf(tab.get()).setParent(main);
		return tab.get();
	}

	/** The member header of the measuring tab opens the family list. */
	private static FamilyMainActivity openList(FirstMainActivity first) {
		first.findViewById(R.id.third_left_layout).performClick();
		return next(first, FamilyMainActivity.class);
	}

	private static void tapRow(FamilyMainActivity list, int index) {
		// Position index + 1 skips the header row, and the child at that position is passed as the
		// clicked view.
		list.familyListView.performItemClick(list.familyListView.getChildAt(index + 1), index + 1, 0);
	}

	private static void delete(FamilyMainActivity list, int index) {
		// The toast history is reset so later toast checks see only what this delete caused.
		ShadowToast.reset();
		// The long-click listener is called directly with the same header-shifted position.
		list.familyListView.getOnItemLongClickListener().onItemLongClick(list.familyListView,
				list.familyListView.getChildAt(index + 1), index + 1, 0);
	}

	private static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Drags the open wheel popup up by the given number of rows, slowly, and lets go. */
	private static void turnWheel(int rows) {
		// The wheel is in the latest PopupWindow the application has shown.
		PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The idle lets the popup lay out, so the wheel has a height to measure.
		idle(50);
		View wheel = popup.getContentView().findViewById(R.id.measure_wheel_food_name);
		// A row is taken as a fifth of the wheel's height.
		int rowHeight = wheel.getHeight() / 5;
		long now = SystemClock.uptimeMillis();
		int y = wheel.getHeight() / 2;
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, y, 0));
		// Ten moves 100 ms apart cover the distance in even steps: for 3 rows of 40 px, y rises 12
		// px a step, up to 120 px above the middle.
		for (int i = 1; i <= 10; i++) {
			wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100 * i, MotionEvent.ACTION_MOVE, 50,
					y - rows * rowHeight * i / 10, 0));
		}
		// The release comes 200 ms after the last move at the final y; the idle then lets the
		// wheel settle on its row.
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 1200, MotionEvent.ACTION_UP, 50,
				y - rows * rowHeight, 0));
		idle(1000);
	}

	private int addOnServer(String name, int gender) throws Exception {
		// Every member gets height 120, weight 20.5, birthday 2015-03-04 and an empty avatar; the
		// family_id from the reply's data is returned.
		return new JSONObject(ApiClient.request("AddFamily", params("memberId", login.getInt("id"),
				"clientKey", login.getString("clientKey"), "infoJson", new JSONObject(params("name", name, "avatar", "", "height", 120, "gender", gender,
						"birthday", "2015-03-04", "weight", 20.5)).toString()))).getJSONObject("data").getInt("family_id");
	}

	/** Drags the list down from its top by far more than its header's height, then lets go. */
	private static void pull(ListView listView) {
		long now = SystemClock.uptimeMillis();
		// Down at y 10 and a short move to 20 start the drag before the long move to y 1000.
		listView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		listView.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 20, 0));
		listView.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, 1000, 0));
		listView.onTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 10, 1000, 0));
	}
}
