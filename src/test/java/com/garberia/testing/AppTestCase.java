/*
 * Before each test a new StubServer takes a free port and ApiClient is pointed at it, then the
 * Robolectric application context is taken, the shadow Bluetooth adapter is enabled and four
 * static fields of app classes are written back through reflection; after each test the server
 * stops. Subclasses drive screens with click, type and text, move time with idle, pause and
 * waitFor, and create server accounts with registerOnServer and loggedIn, which call ApiClient
 * directly instead of going through a screen.
 */
package com.garberia.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.util.DisplayUtil;
import com.garberia.util.LoadingManager;
import com.garberia.util.PasswordEncryptor;
import com.garberia.util.db.BtDatabaseHelper;
import com.garberia.util.net.ApiClient;
import com.garberia.util.network.RequestGuard;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * Base of the app's Robolectric tests: the server stand-in on a free port with the app's address
 * setting pointed at it, Bluetooth on, a fresh copy of the shipped database, and helpers to let the
 * app's background threads and timers run.
 */
public abstract class AppTestCase {

	/**
	 * A new instance for every test, made in startHost; subclasses ask it for the verify code it
	 * issued.
	 */
	protected StubServer server;
	protected Context context;

	@Before
	public void startHost() throws Exception {
		// The server starts first so that the address handed to ApiClient carries the port it
		// really bound.
		server = StubServer.startOnFreePort();
		ApiClient.setBaseUrl(server.getBaseUrl());
		context = RuntimeEnvironment.getApplication();
		Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		// With these written back, a test can't inherit the helper's open database, RequestGuard's
		// last time or a loading dialog from the test before.
		reset(BtDatabaseHelper.class, "instance", null);
		reset(BtDatabaseHelper.class, "database", null);
		reset(RequestGuard.class, "lastAllowed", 0L);
		reset(LoadingManager.class, "loadingDialog", null);
	}

	@After
	public void stopHost() {
		server.stop();
	}

	/** Statics outlive a test in Robolectric's sandbox: put one back as a fresh start has it. */
	protected static void reset(Class<?> type, String name, Object value) throws Exception {
		// getDeclaredField sees only fields declared on type itself, and a wrong name throws
		// NoSuchFieldException; the null target works only for a static field. A boxed value is
		// unboxed (and widened if needed) into a primitive field, and one that can't convert
		// throws IllegalArgumentException.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Runs the main looper (and its clock) for the given time. */
	protected static void idle(long millis) {
		// The looper clock moves forward by millis and every task due by then runs, delayed posts
		// included; other threads are not waited for.
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	/** Lets background threads and the main looper run until the condition holds (10 s at most). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// Each round runs what the main looper already has due without moving its clock, tests the
		// condition, then sleeps 20 ms of real time so other threads can progress; 500 rounds make
		// the 10 s limit, after which fail throws an AssertionError.
		for (int i = 0; i < 500; i++) {
			ShadowLooper.idleMainLooper();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("condition not reached");
	}

	/** Moves the clock past the app's double-tap guard before the next click. */
	protected static void pause() {
		// 1500 ms of looper time, so click works only while the guard's interval is shorter than
		// that.
		idle(1500);
	}

	/** Moves past the double-tap guard, then taps the view. */
	protected static void click(Activity screen, int id) {
		pause();
		// An id not on this screen gives null from findViewById and so a NullPointerException
		// here.
		screen.findViewById(id).performClick();
	}

	/**
	 * Sets the text in one step: text watchers run once and no key events are sent.
	 */
	protected static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** What a screen or a dialog shows in one of its text views. */
	protected static String text(Activity screen, int id) {
		// A view that is not a TextView throws ClassCastException; EditText and Button are
		// TextViews, so they work too.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	protected static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** The text of the loading dialog (which also shows the outcome of a request). */
	protected static String loadingText() {
		// loadingDialog is null from startHost until the app shows the dialog in this test, so an
		// earlier call throws a NullPointerException.
		return text(LoadingManager.loadingDialog, R.id.progressBar_message);
	}

	/** Registers a member on the server stand-in by phone; returns the reply's data (id, clientKey). */
	protected JSONObject registerOnServer(String phone, String password) throws Exception {
		// The code request comes first because registration needs the code it makes the server
		// issue; getVerifyCode returns it as a string and it is sent on as an int.
		ApiClient.request("GetSMSVerifyCodeForRegister2", params("phoneNumber", phone, "ip", "127.0.0.1", "appId", 201));
		JSONObject reply = new JSONObject(ApiClient.request("RegisterByPhone2", params("phoneNumber", phone, "password",
				password, "verifyCode", Integer.parseInt(server.getVerifyCode(phone)), "ip", "127.0.0.1", "appId", 201)));
		// A failed registration stops the test here instead of later at login.
		assertEquals(0, reply.getInt("ret"));
		return reply.getJSONObject("data");
	}

	/** A member registered on the server whose login is saved as the app saves it (what LoadPage reads). */
	protected JSONObject loggedIn(String phone) throws Exception {
		// Registration sends the password as typed, while Login3 below gets it through
		// PasswordEncryptor.
		registerOnServer(phone, "secret1");
		JSONObject data = new JSONObject(ApiClient.request("Login3", params("username", phone, "password",
				PasswordEncryptor.encrypt("secret1"), "appId", 201))).getJSONObject("data");
		DisplayUtil.saveClientKey(context, data.getString("clientKey"));
		DisplayUtil.saveUserId(context, data.getInt("id"));
		DisplayUtil.saveUsername(context, phone);
		DisplayUtil.setLoginState(context, true);
		return data;
	}

	protected static Map<String, Object> params(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		// Arguments alternate key and value: an odd count throws ArrayIndexOutOfBoundsException, a
		// key that is not a String throws ClassCastException, and a repeated key keeps its last
		// value.
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}

	/** Puts the platform's media scanner in place, as a camera request needs it (see MediaScanner). */
	protected static void mediaScanner() {
		// Registered under MediaStore.AUTHORITY, so the app's content resolver calls to that
		// authority reach MediaScanner.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
	}

	/**
	 * The platform's media scanner as far as a camera request needs it: the platform scans a file
	 * Uri given as EXTRA_OUTPUT (target SDK below 30); this answers with the file's own Uri.
	 */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		/**
		 * onCreate must return true for the provider to count as loaded; the other operations do
		 * nothing and return null or 0.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}
}
