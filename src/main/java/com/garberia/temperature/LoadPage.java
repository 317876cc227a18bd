/*
 * Splash screen that shows a day or night image and an optional hint, then chooses the next screen
 * from the login stored in preferences. onCreate reads memberId, userName and clientKey, creates
 * mIntent and checks Bluetooth. If an adapter exists but is off, a dialog with retry and cancel
 * listeners is shown. Otherwise startNextActivity runs at once. startNextActivity copies a
 * complete login into userSession, sets targetClass and posts LoadPageRedirectTask two seconds
 * later.
 */
package com.garberia.temperature;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.temperature.user.UserPreLoginActivity;
import com.garberia.util.AlertDialogBuilder;
import com.garberia.util.DisplayUtil;
import com.garberia.util.activity.MyActivity2;
import com.garberia.util.resource.ResourceReader;

//闪屏启动画面
public class LoadPage extends MyActivity2 {

	/**
	 * Filled from preferences in onCreate; memberId is -1 when none is stored.
	 */
	private String userName, clientKey;
	private int memberId;
	private LinearLayout rootLayout;
	private ImageView splashImage;
	private TextView hintText;
	/**
	 * Created in onCreate before startNextActivity can run, because that method adds the "from"
	 * extra to it.
	 */
	Intent mIntent;
	Dialog bluetoothDialog;
	BluetoothAdapter bluetoothAdapter;
	/**
	 * Set by startNextActivity before the delayed redirect task is posted.
	 */
	Class targetClass = null;

	/**
	 * All three stored values must be present; for example, memberId -1 with a name and key still
	 * leads to UserPreLoginActivity, and the session is left untouched.
	 */
	final void startNextActivity() {
		if (userName!=null&&clientKey!=null&&memberId!=-1) {
			userSession.setMemberId(memberId);
			userSession.setClientKey(clientKey);
			userSession.setUserName(userName);
			targetClass = MainActivity.class;
			mIntent.putExtra("from", 1);
		} else {
			targetClass = UserPreLoginActivity.class;
		}

		// Waits 2 * 1000 = 2000 ms; the Handler binds to the calling thread's Looper, the main
		// thread when called from onCreate.
		new Handler().postDelayed(new LoadPageRedirectTask(this), 2 * 1000);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		rootLayout = new LinearLayout(this);
		splashImage = new ImageView(this);
		ViewGroup.LayoutParams fullScreen = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		splashImage.setLayoutParams(fullScreen);
		splashImage.setScaleType(ImageView.ScaleType.CENTER);
		// the drawable is only looked up here, not applied to the image
		if (ResourceReader.readIntResource(context) == 2) {
			splashImage.getResources().getDrawable(R.drawable.loading_night);
			
		} else {
			splashImage.getResources().getDrawable(R.drawable.loading);			
		}				
		rootLayout.addView(splashImage, fullScreen);

	}

	@Override
	public void finish() {
		// overridePendingTransition must follow finish directly for the exit animation pair to
		// apply.
		super.finish();
		overridePendingTransition(R.anim.wheat_force_up_in,
				R.anim.force_nothing_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android rejects window features requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.load_page);
		splashImage = (ImageView) findViewById(R.id.load_page_image);
		hintText = (TextView) findViewById(R.id.load_page_text);
		
		// A resource value of 2 selects the night drawable; any other value selects the day one.
		if (ResourceReader.readIntResource(context) == 2) {
			splashImage.setBackgroundResource(R.drawable.loading_night);
			
		} else {
			splashImage.setBackgroundResource(R.drawable.loading);			
		}
		
			Log.e("lg", "222SharedPreferencesUtil.getBiolight(context)==="+DisplayUtil.getBiolight(context));
			// Only value 1 shows the hint; every other value hides it as INVISIBLE, so it keeps
			// its space in the layout.
			switch (DisplayUtil.getBiolight(context)) {
			case 1:
				hintText.setText(getResources().getString(R.string.style2_title));
				hintText.setVisibility(View.VISIBLE);
				break;

			default:
				hintText.setVisibility(View.INVISIBLE);
				break;
			}
		// The defaults -1 and null mark missing entries, which startNextActivity checks.
		SharedPreferences pref = DisplayUtil.getPreferences(context);
		memberId = pref.getInt("memberId", -1);
		userName = pref.getString("userName", null);
		clientKey = pref.getString("clientKey",null);

		mIntent = new Intent();

		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// A null adapter (no Bluetooth hardware) skips the dialog and moves on at once; only a
		// present but disabled adapter shows it.
		if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
			AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
			alertDialogBuilder
					.setMessage(getString(R.string.bluetooth_init_msg));
			alertDialogBuilder.setPositiveButton(
					getString(R.string.btn_retry),
					new LoadPageRetryListener(this));
			alertDialogBuilder.setNegativeButton(
					getString(R.string.btn_cancel),
					new LoadPageCancelListener(this));
			LoadPageBackKeyListener l = new LoadPageBackKeyListener(this);
			bluetoothDialog=alertDialogBuilder.build();
			bluetoothDialog
					.setOnKeyListener(l);
			// With back cancel and outside touches off, only the two buttons or the key listener
			// can close the dialog.
			bluetoothDialog.setCancelable(false);
			bluetoothDialog.setCanceledOnTouchOutside(false);
			bluetoothDialog.show();
		} else {
			startNextActivity();
		}
	}

}
