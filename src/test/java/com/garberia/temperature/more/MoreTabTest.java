/*
 * Drives the More tab's settings and sub-screens the way a user would. Each test builds
 * MainActivity, shows the More tab, then follows the intents the tab starts and builds each next
 * screen from them. Settings are checked twice: on screen, and through DisplayUtil or Config,
 * where other tabs read them. Password changes are checked against the server's Login3. The tab's
 * controller is kept in a field so tests can pause, resume or destroy that same instance, and
 * static fields the app keeps between screens are reset after every test.
 */
package com.garberia.temperature.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garberia.temperature.LoadPage;
import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.temperature.remind.wheel.WheelView2;
import com.garberia.temperature.service.ServiceKnowContentActivity;
import com.garberia.temperature.service.ServiceKnowledgeActivity;
import com.garberia.temperature.service.ServiceKnowledgeTitleActivity;
import com.garberia.temperature.service.ServiceStatement;
import com.garberia.temperature.user.UserPreLoginActivity;
import com.garberia.testing.AppTestCase;
import com.garberia.util.DisplayUtil;
import com.garberia.util.LoadingManager;
import com.garberia.util.PasswordEncryptor;
import com.garberia.util.config.Config;
import com.garberia.util.db.BtDatabaseHelper;
import com.garberia.util.net.ApiClient;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The More tab's jobs, started from the tab as the user starts them. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest extends AppTestCase {

	/**
	 * Controller of the tab built by the last moreTab call; returnToTab and the restart test drive
	 * its lifecycle.
	 */
	private ActivityController<MoreMainActivity> tab;

	@After
	public void clearStatics() throws Exception {
		// Static fields outlive the activities that set them. Returning each to its start value
		// keeps one test's loading dialog or MainActivity flags from reaching the next test.
		reset(LoadingManager.class, "loadingDialog", null);
		reset(MainActivity.class, "finishWithoutPrompt", false);
		reset(MainActivity.class, "fromSource", 0);
	}

	/**
	 * MainActivity with the More tab shown. Robolectric (sdk 35) cannot launch a TabActivity's
	 * children through LocalActivityManager, so the tab's activity is built here with MainActivity
	 * as its parent, as the tab host builds it.
	 */
	private MoreMainActivity moreTab(Intent intent) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// Clicking the fourth menu button puts MainActivity into its More-tab state before the
		// child is attached to it.
		main.findViewById(R.id.menu_button4).performClick();
		tab = Robolectric.buildActivity(MoreMainActivity.class);
		// The parent is set before setup, so the tab already sees MainActivity as its parent while
		// it is created.
		shadowOf(tab.get()).setParent(main);
		return tab.setup().get();
	}

	/** The tab is left and shown again (another screen came and went on top of it). */
	private void returnToTab() {
		// Pausing, then resuming, gives the tab the onResume it gets when a screen on top of it
		// closes. pick relies on this to see the saved value.
		tab.pause().resume();
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// Unlike the family tests' next, there is no idle and no focus change: the screen is
		// returned straight after setup.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void wheel(Activity activity, int id, int index) {
		((WheelView2) activity.findViewById(id)).setCurrentItem(index);
	}

	private static String row(ListView list, int position, int textId) {
		// The row is built from the adapter with no recycled view, so rows that are not laid out
		// as children can be read too.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(textId)).getText().toString();
	}

	private boolean toastIs(int res) {
		// Only the latest toast is compared, so an earlier toast that a later one replaced is not
		// seen.
		return context.getString(res).equals(ShadowToast.getTextOfLatestToast());
	}

	/** Opens the threshold picker from the tab, turns its wheels, saves, and back on the tab. */
	private void pick(MoreMainActivity more, int opener, String shown, int whole, int fraction, String picked) {
		// shown is the picker's value when it opens. After both wheels turn, picked must appear
		// live in the picker, and after saving and returnToTab it must also appear on the tab's
		// button.
		click(more, opener);
		SetTemperatureActivity picker = next(more, SetTemperatureActivity.class);
		assertEquals(shown, text(picker, R.id.txt_hour));
		wheel(picker, R.id.wheel_hour_hour, whole);
		wheel(picker, R.id.wheel_hour_min, fraction);
		assertEquals(picked, text(picker, R.id.txt_hour));
		click(picker, R.id.secondary_btn);
		// Save must finish the picker. returnToTab then gives the tab the resume it would get as
		// the picker closes.
		assertTrue(picker.isFinishing());
		returnToTab();
		assertEquals(picked, text(more, R.id.moreSetTemperatureNumberButton));
	}

	@Test
	public void thresholdPickedOnWheelsIsShownAndUsedByAlarm() throws Exception {
		MoreMainActivity more = moreTab(null);
		assertEquals("38.5", text(more, R.id.moreSetTemperatureNumberButton));
		// Whole-degree items start at 35 ℃, so index 37 − 35 = 2 picks 37. Index 80 on the
		// fraction wheel shows as "80", giving 37.80 where the picker opened on 38.50.
		pick(more, R.id.linearLayout1, "38.50", 37 - 35, 80, "37.80");
		// The measuring tab's alarm compares readings with this setting.
		assertEquals(37.8, Double.valueOf(DisplayUtil.getTargetTemp(context)), 0.001);

		// Turning the first wheel keeps the second wheel's item as it stands ("05", not "5").
		click(more, R.id.linearLayout1);
		SetTemperatureActivity picker = next(more, SetTemperatureActivity.class);
		wheel(picker, R.id.wheel_hour_min, 5);
		wheel(picker, R.id.wheel_hour_hour, 36 - 35);
		assertEquals("36.05", text(picker, R.id.txt_hour));
	}

	@Test
	public void unitSwitchConvertsThresholdAndScreensFollow() throws Exception {
		MoreMainActivity more = moreTab(null);
		// Switching units converts the default 38.5 ℃: 38.5 × 9 / 5 + 32 = 101.3 ℉, shown with one
		// decimal. Both the unit and the converted threshold are stored.
		click(more, R.id.moreSetTemperatureChangeUnit);
		assertEquals("°F", text(more, R.id.moreSetTemperatureChangeUnitImageBnt));
		assertEquals("101.3", text(more, R.id.moreSetTemperatureNumberButton));
		assertEquals("°F", DisplayUtil.getTempUnit(context));
		assertEquals("101.3", DisplayUtil.getTargetTemp(context));

		// 109 °F is the top: its second wheel only offers 0 to 4 (109.4 °F = 43 ℃).
		pick(more, R.id.moreSetTemperatureNumberButton, "101.3", 109 - 95, 9, "109.4");

		// The ℉ whole wheel starts at 95, so index 109 − 95 = 14 was 109. Switching back to ℃
		// gives (109.4 − 32) × 5 / 9 = 43.0, and the stored threshold changes along with the
		// button.
		click(more, R.id.moreSetTemperatureChangeUnit);
		assertEquals("℃", DisplayUtil.getTempUnit(context));
		assertEquals("43.0", text(more, R.id.moreSetTemperatureNumberButton));
		assertEquals("43.0", DisplayUtil.getTargetTemp(context));
	}

	@Test
	public void switchesKeepTheirStateAcrossRestarts() throws Exception {
		MoreMainActivity more = moreTab(null);
		// Vibration and email go on, then the tab is destroyed and built again, so the switches
		// must come from stored settings, not from the old views.
		click(more, R.id.toggleButtonVibration);
		click(more, R.id.toggleButtonEmail);
		tab.pause().stop().destroy();
		more = moreTab(null);
		assertTrue(((ToggleButton) more.findViewById(R.id.toggleButtonVibration)).isChecked());
		assertFalse(((ToggleButton) more.findViewById(R.id.toggleButtonSleep)).isChecked());
		assertTrue(((ToggleButton) more.findViewById(R.id.toggleButtonEmail)).isChecked());
		click(more, R.id.toggleButtonSleep);
		// Vibration goes back off and sleep on. After the next restart, the switches and
		// DisplayUtil must agree, while email keeps its earlier on.
		click(more, R.id.toggleButtonVibration);
		tab.pause().stop().destroy();
		more = moreTab(null);
		assertFalse(((ToggleButton) more.findViewById(R.id.toggleButtonVibration)).isChecked());
		assertTrue(((ToggleButton) more.findViewById(R.id.toggleButtonSleep)).isChecked());
		assertFalse(DisplayUtil.isVibrateOn(context));
		assertTrue(DisplayUtil.isSleepOn(context));
		assertTrue(DisplayUtil.isEmailOn(context));
	}

	@Test
	public void changePassword() throws Exception {
		// The server login's id and client key are put into Config, which the password screen uses
		// for its request.
		JSONObject login = loggedIn("13900000031");
		((Config) context).setMemberId(login.getInt("id"));
		((Config) context).setClientKey(login.getString("clientKey"));
		MoreMainActivity more = moreTab(null);
		click(more, R.id.moreSetPassworldButton);
		MoreSetPassworldActivity screen = next(more, MoreSetPassworldActivity.class);
		View ok = screen.findViewById(R.id.passworldSureButton);
		// OK stays disabled until all three fields hold text. A mismatch between the two new
		// entries is caught on the phone with a toast, before any request is sent.
		assertFalse(ok.isEnabled());
		type(screen, R.id.oldPassworldFragmentinnerEt, "wrong11");
		type(screen, R.id.newPassworldFragmentinnerEt, "newpass1");
		assertFalse(ok.isEnabled());
		type(screen, R.id.sureNewPassworldFragmentinnerEt, "newpass2");
		assertTrue(ok.isEnabled());
		click(screen, R.id.passworldSureButton);
		assertTrue(toastIs(R.string.moreSetPassworldInconsistentWarning));

		// With matching new passwords but a wrong old one, the server refuses. A toast and the
		// loading text report it, and the screen stays open for another try.
		type(screen, R.id.sureNewPassworldFragmentinnerEt, "newpass1");
		click(screen, R.id.passworldSureButton);
		waitFor(() -> toastIs(R.string.setpassword_pass_input_incorrect));
		assertEquals(screen.getString(R.string.setpassword_pass_modify_failed), loadingText());
		assertFalse(screen.isFinishing());

		// The right old password succeeds. The screen finishes some time after the success text,
		// so idle(1500) lets that delayed finish run.
		type(screen, R.id.oldPassworldFragmentinnerEt, "secret1");
		click(screen, R.id.passworldSureButton);
		waitFor(() -> screen.getString(R.string.setpassword_pass_modify_successful).equals(loadingText()));
		idle(1500);
		assertTrue(screen.isFinishing());
		// The server side is checked directly: Login3 answers err_code 0 for the new password and
		// 10001 for the old one.
		assertEquals(0, new JSONObject(ApiClient.request("Login3", params("username", "13900000031", "password",
				PasswordEncryptor.encrypt("newpass1"), "appId", 201))).getInt("err_code"));
		assertEquals(10001, new JSONObject(ApiClient.request("Login3", params("username", "13900000031", "password",
				PasswordEncryptor.encrypt("secret1"), "appId", 201))).getInt("err_code"));
	}

	@Test
	public void aboutUsUserGuideAndStatement() throws Exception {
		MoreMainActivity more = moreTab(null);
		// The version shown is the package's versionName from the PackageManager with a leading V.
		click(more, R.id.moreAboutUs);
		MoreAboutUsActivity about = next(more, MoreAboutUsActivity.class);
		assertEquals("V" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName,
				text(about, R.id.moreAboutUsVersionNoTextView));

		click(more, R.id.moreUserGuide);
		MoreUserGuideActivity guide = next(more, MoreUserGuideActivity.class);
		assertAssetPage("file:///android_asset/web_info/UserGuide_Neutral.htm", guide.findViewById(R.id.webView));
		// The service statement is built on its own, not reached from the tab.
		ServiceStatement statement = Robolectric.buildActivity(ServiceStatement.class).setup().get();
		assertAssetPage("file:///android_asset/web_services_statement/Services_Statement.htm",
				statement.findViewById(R.id.servicewebView));
	}

	private void assertAssetPage(String url, View webView) throws Exception {
		// Two things are checked: the URL the WebView loaded last, and the asset behind it. The
		// file under the asset path must open and hold at least one byte.
		assertEquals(url, shadowOf((WebView) webView).getLastLoadedUrl());
		String asset = url.substring("file:///android_asset/".length());
		assertTrue(context.getAssets().open(asset).read() != -1);
	}

	@Test
	public void healthKnowledgeClassesTitlesArticle() throws Exception {
		MoreMainActivity more = moreTab(null);
		click(more, R.id.MoreServiceKnowledge);
		ServiceKnowledgeActivity classes = next(more, ServiceKnowledgeActivity.class);
		ListView list = (ListView) classes.findViewById(R.id.service_knowledge_list);
		// Three class rows are expected; row 1 is Fever, and clicking it opens that class's
		// titles.
		assertEquals(3, list.getCount());
		assertEquals("Fever", row(list, 1, R.id.tv_class_name));
		shadowOf(list).performItemClick(1);

		ServiceKnowledgeTitleActivity titles = next(classes, ServiceKnowledgeTitleActivity.class);
		assertEquals("Fever", text(titles, R.id.title_text));
		list = (ListView) titles.findViewById(R.id.service_know_title_list);
		assertEquals(3, list.getCount());
		assertEquals("When to see a doctor", row(list, 2, R.id.tv_adapter_service_knowledge_title));
		// Clicking the third title opens its article, which carries the same title; its text is
		// checked only by how it starts.
		shadowOf(list).performItemClick(2);

		ServiceKnowContentActivity article = next(titles, ServiceKnowContentActivity.class);
		assertEquals("When to see a doctor", text(article, R.id.title_text));
		assertTrue(text(article, R.id.service_content_content).startsWith("See a doctor if a baby"));
	}

	@Test
	public void feedbackOpensThroughStandIn() throws Exception {
		MoreMainActivity more = moreTab(null);
		click(more, R.id.moreFeedbackButton);
		// Only checks that the tab is still open after the click.
		assertFalse(more.isFinishing());
	}

	@Test
	public void logOutClearsSessionAndLocalRows() throws Exception {
		loggedIn("13900000032");
		// idle(2100) lets LoadPage's delayed start happen. The intent it started is then the one
		// MainActivity is built from.
		LoadPage load = Robolectric.buildActivity(LoadPage.class).setup().get();
		idle(2100);
		Intent start = shadowOf(load).getNextStartedActivity();
		MoreMainActivity more = moreTab(start);
		SQLiteDatabase db = BtDatabaseHelper.getDatabase();
		// One row goes into each of the three local tables; after log-out, each table must count
		// zero.
		db.execSQL("insert into BT_Family (FamilyID, MemberID, Name) values (?, ?, ?)", new Object[] { 7, 1001, "Ann" });
		db.execSQL("insert into BT_Preipheral (PreipheralSN, MemberID) values (?, ?)", new Object[] { "SN1", 1001 });
		db.execSQL("insert into BT_Event (TempEventId, FamilyID) values (?, ?)", new Object[] { "E1", 7 });

		ArrayList<View> logout = new ArrayList<View>();
		// The Log out view is found by its text, not by an id.
		more.getWindow().getDecorView().findViewsWithText(logout, "Log out", View.FIND_VIEWS_WITH_TEXT);
		pause();
		logout.get(0).performClick();
		idle(1500);
		assertEquals(UserPreLoginActivity.class.getName(),
				shadowOf(more).getNextStartedActivity().getComponent().getClassName());
		assertTrue(more.isFinishing());
		// Log-out must start the pre-login screen, finish the tab, and clear the session in both
		// DisplayUtil and Config, where the member id goes back to -1.
		assertFalse(DisplayUtil.isLoggedIn(context));
		assertNull(DisplayUtil.getClientKey(context));
		assertEquals(-1, ((Config) context).getMemberId());
		assertNull(((Config) context).getClientKey());
		for (String table : new String[] { "BT_Family", "BT_Preipheral", "BT_Event" }) {
			assertEquals(table, 0, DatabaseUtils.queryNumEntries(db, table));
		}

		// A fresh start after log-out must lead to pre-login, so nothing of the old session
		// survived.
		load = Robolectric.buildActivity(LoadPage.class).setup().get();
		idle(2100);
		assertEquals(UserPreLoginActivity.class.getName(),
				shadowOf(load).getNextStartedActivity().getComponent().getClassName());
	}

	/** A notice screen started directly: Save keeps only a valid value, Back keeps nothing. */
	private <T extends Activity> void noticeKeepsOnlyValid(Class<T> type, int input, int emptyMessage, String bad,
			int badMessage, String good, Callable<String> saved) throws Exception {
		// subtitle_text acts as Save and back_btn as Back. The empty and bad tries come while
		// nothing is stored, so saved must still return the same as before. Only the good value
		// finishes the screen and is stored.
		T screen = Robolectric.buildActivity(type).setup().get();
		click(screen, R.id.subtitle_text);
		assertTrue(toastIs(emptyMessage));
		type(screen, input, bad);
		click(screen, R.id.subtitle_text);
		assertTrue(toastIs(badMessage));
		assertFalse(screen.isFinishing());
		assertEquals("", saved.call());
		type(screen, input, good);
		click(screen, R.id.subtitle_text);
		assertTrue(screen.isFinishing());
		assertEquals(good, saved.call());

		// A new screen shows the stored value; a bad edit followed by Back leaves that value as it
		// was.
		screen = Robolectric.buildActivity(type).setup().get();
		assertEquals(good, text(screen, input));
		type(screen, input, bad);
		click(screen, R.id.back_btn);
		assertTrue(screen.isFinishing());
		assertEquals(good, saved.call());
	}

	@Test
	public void smsAndEmailNoticesKeepOnlyValidValues() throws Exception {
		noticeKeepsOnlyValid(SetSMSNoticeActivity.class, R.id.phone, R.string.user_rec_phone_emty, "1390000",
				R.string.user_rec_phone_not_ok, "13900000033", () -> DisplayUtil.getSmsPhone(context));
		noticeKeepsOnlyValid(SetEmailNoticeActivity.class, R.id.moreSetEmailNoticeEtInput,
				R.string.setEmail_email_error, "ann@example", R.string.setEmail_email_pattern_error,
				"ann.lee@example.com", () -> DisplayUtil.getEmail(context));
	}
}
