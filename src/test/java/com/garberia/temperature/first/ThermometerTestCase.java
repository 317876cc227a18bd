/*
 * Base for the thermometer tests: before each test it makes the Robolectric phone able to run the
 * app's BLE code and resets the statics, and after each it closes every screen it started. Screens
 * go through start and startController, which record each controller newest first, so closeScreens
 * tears them down in reverse start order. openApp and openAsGuest walk from the splash to
 * MainActivity and then start the measuring tab by hand; first and firstController are set only
 * after one of them has run. giveSurface and lastDrawnText let tests read the texts the
 * thermometer panel draws.
 */
package com.garberia.temperature.first;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.IBinder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.garberia.temperature.LoadPage;
import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.temperature.user.UserPreLoginActivity;
import com.garberia.testing.AppTestCase;
import com.garberia.util.activity.MyActivity3;
import com.garberia.util.bt.ble.BluetoothLeService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import stubthermometer.StubThermometer;

/**
 * The phone's part for the thermometer tests: LE support, the app's BluetoothLeService bound when
 * the app binds it, playable raw sounds, and the BLE host's statics as a fresh start has them.
 */
public abstract class ThermometerTestCase extends AppTestCase {

	/** The measuring tab of the app that openApp opened. */
	protected FirstMainActivity first;
	/**
	 * Controller of the measuring tab, so tests can drive its lifecycle; null until openApp or
	 * openAsGuest has run.
	 */
	protected ActivityController<FirstMainActivity> firstController;

	/**
	 * Controllers in reverse start order: index 0 is the latest, so closeScreens destroys child
	 * screens before the screens that started them.
	 */
	private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

	@Before
	public void setUpPhone() throws Exception {
		Application app = (Application) context;
		// The package manager then reports Bluetooth LE as a system feature, as an LE-capable
		// phone does.
		Shadows.shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
		// The service is created and its binder taken from onBind, then registered for the
		// service's component, so the app's bindService call is handed this binder.
		IBinder binder = Robolectric.setupService(BluetoothLeService.class).onBind(null);
		Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, BluetoothLeService.class), binder);
		// Every data source gets a 500 ms duration and no preparation delay, so MediaPlayer can
		// prepare and play the app's raw sounds.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// Resetting before as well as after means the first test of a run starts from the same
		// values as the later ones.
		freshStatics();
	}

	@After
	public void closeScreens() throws Exception {
		// The device screens set a rescan timer (RefreshTimerTask) 1 s ahead in real time: it
		// reaches this test's app, not the next test's.
		Thread.sleep(1100);
		// Runs the main looper once more so what the timer posted is handled while the screens
		// still exist.
		idle(10);
		for (ActivityController<?> controller : started) {
			// Screens a test already destroyed are skipped, so each controller is paused, stopped
			// and destroyed only once.
			if (!controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
			}
		}
		freshStatics();
	}

	/** The statics of the BLE host and the measuring tab outlive a test: as a fresh start has them. */
	private static void freshStatics() throws Exception {
		// bleState 1 is the same value ThermometerConnectionTest expects after a disconnect.
		reset(MyActivity3.class, "bleState", 1);
		reset(MyActivity3.class, "mode", 4);
		reset(MyActivity3.class, "tempStatus", 0);
		reset(MyActivity3.class, "paused", false);
		reset(MyActivity3.class, "enabled", false);
		reset(MyActivity3.class, "ready", false);
		reset(MyActivity3.class, "hardwareVersion", "");
		// The static collections are emptied in place; the same objects are kept.
		MyActivity3.scannedPeripherals.clear();
		reset(MainActivity.class, "guestMode", false);
		reset(MainActivity.class, "launchState", 0);
		reset(MainActivity.class, "level", -1);
		FirstMainActivity.recentTemps.clear();
		FirstMainActivity.recordIndexes.clear();
	}

	/** Starts an activity as the system would and closes it after the test. */
	protected <T extends Activity> T start(Class<T> type, Intent intent, Activity parent) {
		// Returns the activity; its controller stays in started so closeScreens can destroy it.
		return startController(type, intent, parent).get();
	}

	private <T extends Activity> ActivityController<T> startController(Class<T> type, Intent intent, Activity parent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		// With a parent set, getParent() on the new activity returns it, as for an activity hosted
		// inside a TabHost.
		if (parent != null) {
			Shadows.shadowOf(controller.get()).setParent(parent);
		}
		// setup() takes the activity through create, start, resume and visible; inserting at index
		// 0 keeps the list newest first.
		started.add(0, controller.setup());
		return controller;
	}

	/**
	 * Opens the app as its user does: the splash, then the main screen it starts, with the
	 * measuring tab in it (Robolectric's TabHost keeps the tabs' intents but starts no tab: that
	 * part of the platform is done here).
	 */
	protected MainActivity openApp() {
		LoadPage page = start(LoadPage.class, null, null);
		// The splash starts its next screen only after a delay; 2100 ms of looper time covers it,
		// and the intent it started is then read from its shadow.
		idle(2100);
		return startTabs(Shadows.shadowOf(page).getNextStartedActivity());
	}

	private MainActivity startTabs(Intent intent) {
		MainActivity main = start(MainActivity.class, intent, null);
		// The intent the TabHost keeps for the tab tagged "menu_1" is started as FirstMainActivity
		// with main as its parent.
		Intent tab = Shadows.shadowOf(Shadows.shadowOf(main.getTabHost()).getSpecByTag("menu_1")).getContentAsIntent();
		firstController = startController(FirstMainActivity.class, tab, main);
		first = firstController.get();
		return main;
	}

	/** Opens the app as a guest: the splash, the pre-login screen and its guest button. */
	protected MainActivity openAsGuest() {
		LoadPage page = start(LoadPage.class, null, null);
		idle(2100);
		UserPreLoginActivity preLogin = start(UserPreLoginActivity.class,
				Shadows.shadowOf(page).getNextStartedActivity(), null);
		preLogin.findViewById(R.id.btn_prelogin_guest).performClick();
		// The guest button's intent goes through the same tab setup as openApp.
		return startTabs(Shadows.shadowOf(preLogin).getNextStartedActivity());
	}

	/** The thermometer comes into range of the open app, which finds it and connects to it. */
	protected static void connect(final StubThermometer thermometer) throws Exception {
		thermometer.advertise();
		// Used both for a first connection and after a drop; the 100 ms idle lets the main looper
		// handle what the connection posted before the caller asserts.
		waitFor(() -> thermometer.notificationsOn());
		idle(100);
	}

	/** The texts drawn on the thermometer panel's surface, oldest first. */
	protected final List<String> drawnTexts = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * The platform's part for the thermometer panel: Robolectric's SurfaceView has no surface to
	 * draw on (its holder gives no canvas) and never reports one created. This holder gives a
	 * canvas that records the texts drawn, and the surface is reported created.
	 */
	protected void giveSurface() {
		// Reads first, so openApp or openAsGuest must have run.
		SurfaceView view = (SurfaceView) first.findViewById(R.id.surfaceView);
		SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				// A new bitmap-backed canvas for every lock, at least 1×1 because createBitmap
				// rejects zero sizes and the view may not be laid out; only drawText is
				// overridden, so all other drawing goes to that bitmap and is dropped.
				return new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
						Bitmap.Config.ARGB_8888)) {
					@Override
					public void drawText(String text, float x, float y, Paint paint) {
						// drawnTexts is a synchronized list, so adds from a drawing thread and the
						// test's reads don't interleave.
						drawnTexts.add(text);
					}
				};
			}
		};
		// The activity's own surfaceHolder field is replaced by reflection, so its drawing locks
		// this holder's canvas.
		ReflectionHelpers.setField(first, "surfaceHolder", holder);
		// Each callback the activity registered on Robolectric's holder is told the surface was
		// created, with this holder as the argument.
		for (SurfaceHolder.Callback callback : Shadows.shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	/** The last text drawn on the thermometer panel. */
	protected String lastDrawnText() throws Exception {
		// Waits for at least one drawn text, so the read below never asks for index -1 of an empty
		// list.
		waitFor(() -> !drawnTexts.isEmpty());
		return drawnTexts.get(drawnTexts.size() - 1);
	}
}
