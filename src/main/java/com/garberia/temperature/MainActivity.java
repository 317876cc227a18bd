/*
 * Tabbed main screen that hosts five tabs (first, record, remind, more, service) and a bottom menu
 * whose buttons switch tabs and highlight icons through selectTab. onCreate reads the guest flag
 * and takes the application object as Config. It also builds the DAOs, starts a five-minute
 * RecordTimerTask and, when online and not a guest, loads families on a background thread. Static
 * fields such as guestMode, launchState, level, tabIndex and config2 are shared with other
 * screens. finish asks for confirmation unless in guest mode or finishWithoutPrompt is set.
 * onResume may restart BLE depending on inherited connection state.
 */
package com.garberia.temperature;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.temperature.first.FirstMainActivity;
import com.garberia.temperature.more.MoreMainActivity;
import com.garberia.temperature.service.ServiceMainActivity;
import com.garberia.temperature.record.RecordMainActivity;
import com.garberia.temperature.remind.RemindMainActivity;
import com.garberia.util.AlertDialogBuilder;
import com.garberia.util.DisplayUtil;
import com.garberia.util.NetworkUtils;
import com.garberia.util.ThreadStarter;
import com.garberia.util.activity.MyActivity3;
import com.garberia.util.config.Config;
import com.garberia.util.dao.EventDao;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.dao.TempDao;
import com.garberia.util.dao.impl.EventDaoImpl;
import com.garberia.util.dao.impl.FamilyDaoImpl;
import com.garberia.util.dao.impl.TempDaoImpl;
import com.garberia.util.net.ApiClient;
import com.garberia.util.storage.StoragePaths;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;

/**
 * Acts as click listener for all five bottom-menu buttons.
 */
public class MainActivity extends MyActivity3 implements View.OnClickListener {

	private Intent firstIntent;
	private Intent recordIntent;
	private Intent moreIntent;
	private Intent serviceIntent;
	private Intent remindIntent;

	private TabHost.TabSpec menu1TabSpec;
	private TabHost.TabSpec menu2TabSpec;
	private TabHost.TabSpec menu3TabSpec;
	private TabHost.TabSpec menu4TabSpec;

	private View menu1Button, menu2Button, menu3Button;

	/**
	 * Copied from the "from" extra in onCreate; LoadPage sets 1 for a stored login, otherwise it
	 * stays 0.
	 */
	public static int fromSource = 0;
	/**
	 * Static and only overwritten when the intent carries "isGuestMode", so without that extra the
	 * previous value remains.
	 */
	public static boolean guestMode = false;
	/**
	 * Set in onCreate from getApplicationContext; getHandler and startTempSync need onCreate to
	 * have run first.
	 */
	static Config config2;
	/**
	 * One-shot: finish clears it after using it, so the next finish prompts again.
	 */
	public static boolean finishWithoutPrompt = false;
	/** 0 while this screen is in front: only then may the scan show its device list. */
	public static int launchState = 0;
	/** The thermometer's battery level, 0 to 3; -1 while unknown (no frame reports it). */
	public static int level = -1;
	/** The tab index; the logout in the More tab sets it back to the first tab. */
	public static int tabIndex = 0;
	private LinearLayout bottomMenu;

	private View menu4Button;

	TempDao tempDao;
	EventDao eventDao;
	FamilyDao familyDao;
	String lastTag;
	/**
	 * Holds this activity, set in onCreate, for use by the static methods and helpers.
	 */
	static Context appContext;
	private static TabHost tabHost;
	Handler uiHandler;
	Dialog exitDialog;

	// Downloads an image, caches it as a JPEG in the photo directory and returns it
	private static Bitmap downloadBitmap(String imgUrl, String fileName) {
		URL url;
		Bitmap ret = null;
		try {
			url = new URL(imgUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			// Only the connect phase has a 5000 ms limit; reading the body has none set here.
			conn.setConnectTimeout(5000);
			conn.connect();
			InputStream inStream = conn.getInputStream();
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			// The whole body is buffered in memory in 1024-byte chunks before decoding.
			while ((len = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, len);
			}
			byte[] data = outStream.toByteArray();
			outStream.close();
			inStream.close();
			// Bodies over 300 bytes decode at inSampleSize 2, halving each side: an 800x600 image
			// becomes 400x300. Smaller bodies decode at full size.
			if (data.length > 300) {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = false;
				opts.inSampleSize = 2;
				opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
				ret = BitmapFactory
						.decodeByteArray(data, 0, data.length, opts);
			} else {
				ret = BitmapFactory.decodeByteArray(data, 0, data.length);
			}

			// A failed write is ignored and the decoded bitmap is still returned. If decoding
			// returned null, nothing is written and the result is null.
			if (ret == null)
				return null;
			try {
				File file = new File(StoragePaths.photoDir + "/" + fileName);
				// createNewFile leaves an existing file alone; the FileOutputStream then truncates
				// it.
				file.createNewFile();
				FileOutputStream fos;
				fos = new FileOutputStream(file);
				// A file not fully written is deleted, so a later savePhoto downloads it again.
				if (!ret.compress(Bitmap.CompressFormat.JPEG, 100, fos))
					file.delete();
				fos.flush();
				fos.close();
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
		} catch (Exception e) {
			// Any failure in download or decoding gives null.
			ret = null;
		}
		return ret;
	}

	/**
	 * Builds the URL as base + "/upload/member_photos/" + memberId + "/" + fileName; memberId 7
	 * and "a.jpg" give base/upload/member_photos/7/a.jpg. The download runs on the calling thread,
	 * and its bitmap is discarded, so only the cached file remains.
	 */
	public static void savePhoto(int memberId, String fileName) {
		File file = StoragePaths.photoDir;
		if (!file.exists())
			file.mkdirs();

		// A file already in the photo directory is never downloaded again.
		if (!new File(file + "/" + fileName).exists()) {
			downloadBitmap(ApiClient.getBaseUrl() + "/upload/member_photos/" + memberId + "/" + fileName,
					fileName);
		}

	}

	/** The BLE host's handler (1111, 1112, 1114); the More tab's logout sends it 1114. */
	public static Handler getHandler() {
		return config2.getDataHandler();
	}

	public static void scheduleRefresh() {
		// Each call creates a new Timer thread that runs RefreshTimerTask once after 1000 ms.
		Timer timer = new Timer();
		timer.schedule(new RefreshTimerTask(), 1000);
	}

	/**
	 * Indexed by highlight slot, five entries, filled in onCreate.
	 */
	private ImageView[] menuIcons = new ImageView[5];
	private TextView[] menuLabels = new TextView[5];
	private int[] selectedIcons = new int[] { R.drawable.ic_menu_1_selected,
			R.drawable.ic_menu_2_selected, R.drawable.ic_menu_3_selected,
			R.drawable.ic_menu_4_selected, R.drawable.ic_menu_5_selected };

	private int[] normalIcons = new int[] { R.drawable.ic_menu_1_normal,
			R.drawable.ic_menu_2_normal, R.drawable.ic_menu_3_normal,
			R.drawable.ic_menu_4_normal, R.drawable.ic_menu_5_normal };

	/**
	 * -1 until the first tap on a menu button.
	 */
	private int selectedIndex = -1;

	/**
	 * Slot 2 of menuIcons and menuLabels is the service tab (left out in guest mode). While
	 * selectedIndex is -1, slot 0 is reset because onCreate highlights it at startup.
	 */
	private void selectTab(int index) {
		if (selectedIndex == -1) {
			menuIcons[0].setBackgroundResource(normalIcons[0]);
			menuLabels[0].setTextColor(getResources().getColor(R.color.w));
		} else {
			menuIcons[selectedIndex]
					.setBackgroundResource(normalIcons[selectedIndex]);
			menuLabels[selectedIndex].setTextColor(getResources().getColor(
					R.color.w));
		}
		menuIcons[index].setBackgroundResource(selectedIcons[index]);
		menuLabels[index].setTextColor(getResources().getColor(R.color.tab_sel));

		selectedIndex = index;
	}

	public final void startTempSync() {
		// Delegates to SyncPayloads with the inherited handler, appContext and config2.
		com.garberia.util.sync.SyncPayloads.startTempSync(handler, appContext, config2);
	}

	public final void loadFamilies(int requestCode) {
		// FamilyLoader runs on its own thread with the request code; onCreate passes 20.
		ThreadStarter.startThread(new FamilyLoader(this, requestCode));
	}

	@Override
	public void finish() {
		if (guestMode) {
			// Guest exit clears the login state, resets the fever threshold to "38.5", releases
			// BLE and finishes without asking.
			DisplayUtil.setLoginState(appContext, false);
			DisplayUtil.setFeverThreshold(appContext, "38.5");
			releaseBleFull();
			super.finish();
		} else {
			// In this branch super.finish is not called, so the activity stays open while the
			// dialog shows.
			if (!finishWithoutPrompt) {
				AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(
						this);
				alertDialogBuilder.setMessage(getString(R.string.if_quit_msg));
				alertDialogBuilder.setPositiveButton(
						getString(R.string.btn_retry), new ExitClickListener(
								this));
				alertDialogBuilder.setNegativeButton(
						getString(R.string.btn_cancel),
						new DismissClickListener(this));
				exitDialog=alertDialogBuilder.build();
				exitDialog.show();
			} else {
				finishWithoutPrompt = false;
				super.finish();
			}
		}
	}

	int familyLoadRetries = 0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tags menu_1 to menu_4 map to highlight slots 0, 1, 3 and 4, menu_5 to slot 2. counter follows the
		// TabHost's current tab.
		case R.id.menu_button1:
			tabHost.setCurrentTabByTag("menu_1");
			counter = tabHost.getCurrentTab();
			selectTab(0);
			break;

		case R.id.menu_button2:
			tabHost.setCurrentTabByTag("menu_2");
			counter = tabHost.getCurrentTab();
			selectTab(1);
			break;

		case R.id.menu_button3:
			tabHost.setCurrentTabByTag("menu_3");
			counter = tabHost.getCurrentTab();
			selectTab(3);
			break;

		case R.id.menu_button4:
			tabHost.setCurrentTabByTag("menu_4");
			counter = tabHost.getCurrentTab();
			selectTab(4);
			break;

		case R.id.menu_button5:
			tabHost.setCurrentTabByTag("menu_5");
			counter = tabHost.getCurrentTab();
			selectTab(2);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.outter_tabbar_layout);

		Intent intent = getIntent();
		// The flag changes only when the extra is present.
		if (intent.hasExtra("isGuestMode")) {
			guestMode = intent.getBooleanExtra("isGuestMode", false);
			Log.e("myk", "getIsGuestMode...isGuestMode..." + "有" + guestMode);
		}
		appContext = this;
		UmengUpdateAgent.update(this);

		bottomMenu = (LinearLayout) findViewById(R.id.bottom_menu_layout);
		// The application class must be a Config, or this cast throws ClassCastException.
		config2 = (Config) getApplicationContext();
		tempDao = new TempDaoImpl(appContext);
		eventDao = new EventDaoImpl(appContext);
		familyDao = new FamilyDaoImpl(appContext);

		Timer timer = new Timer();
		// The first run comes after 5 * 60 * 1000 = 300000 ms, then repeats every 300000 ms on the
		// timer's thread.
		timer.schedule(new RecordTimerTask(this), 5 * 60 * 1000,
				5 * 60 * 1000);

		fromSource = getIntent().getIntExtra("from", 0);

		tabHost = getTabHost();

		// Write the intent for each activity
		firstIntent = new Intent(this, FirstMainActivity.class);
		// A guest only sees the first tab, because the bottom menu is hidden.
		if (guestMode) {
			bottomMenu.setVisibility(View.GONE);
		} else {
			recordIntent = new Intent(this, RecordMainActivity.class);
			remindIntent = new Intent(this, RemindMainActivity.class);
			moreIntent = new Intent(this, MoreMainActivity.class);
			serviceIntent = new Intent(this, ServiceMainActivity.class);

		}

		// Now set up a TabSpec for each tab, providing the tag name, indicator
		// text/icon, and content
		menu1TabSpec = tabHost.newTabSpec("menu_1");
		menu2TabSpec = tabHost.newTabSpec("menu_2");
		menu3TabSpec = tabHost.newTabSpec("menu_3");
		menu4TabSpec = tabHost.newTabSpec("menu_4");

		menu1TabSpec.setIndicator("menu_1"); // Label
		menu2TabSpec.setIndicator("menu_2"); // Label
		menu3TabSpec.setIndicator("menu_3"); // Label
		menu4TabSpec.setIndicator("menu_4"); // Label

		// Specify what content all tabs should create
		menu1TabSpec.setContent(firstIntent);
		menu2TabSpec.setContent(recordIntent);
		menu3TabSpec.setContent(remindIntent);
		menu4TabSpec.setContent(moreIntent);

		tabHost.addTab(menu1TabSpec);
		tabHost.addTab(menu2TabSpec);
		tabHost.addTab(menu3TabSpec);
		tabHost.addTab(menu4TabSpec);
		// The fifth tab is the service screen; onClick maps its button to highlight slot 2.
		tabHost.addTab(tabHost.newTabSpec("menu_5").setIndicator("menu_5").setContent(serviceIntent));

		menu1Button = findViewById(R.id.menu_button1);
		menu2Button = findViewById(R.id.menu_button2);
		menu3Button = findViewById(R.id.menu_button3);
		menu4Button = findViewById(R.id.menu_button4);

		// index 2 is the service tab's entry
		menuIcons[0] = (ImageView) findViewById(R.id.menu_icon1);
		menuIcons[1] = (ImageView) findViewById(R.id.menu_icon2);
		menuIcons[2] = (ImageView) findViewById(R.id.menu_icon3);
		menuLabels[2] = (TextView) findViewById(R.id.menu_label3);
		// menu_button5 is fetched and wired here; the other four buttons are wired below.
		findViewById(R.id.menu_button5).setOnClickListener(this);
		menuIcons[3] = (ImageView) findViewById(R.id.menu_icon4);
		menuIcons[4] = (ImageView) findViewById(R.id.menu_icon5);

		menuLabels[0] = (TextView) findViewById(R.id.menu_label1);
		menuLabels[1] = (TextView) findViewById(R.id.menu_label2);
		menuLabels[3] = (TextView) findViewById(R.id.menu_label4);
		menuLabels[4] = (TextView) findViewById(R.id.menu_label5);

		menu1Button.setOnClickListener(this);
		menu2Button.setOnClickListener(this);
		menu3Button.setOnClickListener(this);
		menu4Button.setOnClickListener(this);

		uiHandler = new ActivityHandler(this);

		// The ActivityHandler is registered with config2 as the family handler.
		config2.setFamilyHandler(uiHandler);
		menuIcons[0].setBackgroundResource(selectedIcons[0]);
		if (guestMode) {
			bottomMenu.setVisibility(View.GONE);
		} else {
			// The family load runs only for a non-guest with a network connection; otherwise a
			// toast is shown.
			if (NetworkUtils.isNetworkAvailable(appContext))
				loadFamilies(20);
			else
				Toast.makeText(appContext, R.string.no_network, 800).show();
		}
		Log.e("myk", "create...isGuestMode..." + guestMode);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// A non-zero value tells the scan that this screen is not in front, so it must not show
		// its device list.
		launchState = 1;
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		launchState = 0;
		MobclickAgent.onResume(this);
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();
		// An open popup is only dismissed on resume; the BLE checks below run only when no popup
		// is showing.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			if (active) {
				active = false;
				// With active set, the scan is stopped and BLE restarted when no service is bound,
				// bleState is 1 and popupReady is true.
				if (!serviceBound && bleState == 1
						&& popupReady) {
					// Clearing popupReady keeps this restart from repeating until it is set again.
					popupReady = false;
					scanLeDevices(false);
					initBle();
				}
			} else {
				if (!serviceBound && bleState == 1
						&& popupReady) {
					// Without the active flag, BLE restarts only if the adapter exists and is
					// enabled.
					if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
						initBle();
					}
				}
			}
		}

		Log.e("myk", "onResume...isGuestMode..." + "有");
	}

}
