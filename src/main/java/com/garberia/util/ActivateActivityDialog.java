/*
 * Shows the activation prompt as a title-less activity using the custom_dialog layout, with
 * listeners on its close button and activate view. startActivation runs ActivateRunnable on a new
 * thread, and outcomes return as messages to the ActivateHandler in handler, which updates the
 * views and finishes the activity.
 */
package com.garberia.util;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings.Secure;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import com.garberia.temperature.R;

public class ActivateActivityDialog extends Activity {
	Context context;
	private ImageButton closeButton;
	TextView titleView;
	TextView messageView;
	TextView activateButton;
	String activationCode;
	String serialNumber;
	String phoneNumber;
	/**
	 * Created while the activity is constructed, so it is bound to the creating thread's looper,
	 * and handleMessage runs there even when a background thread sends the message.
	 */
	Handler handler = new ActivateHandler(this);
	
	int state=0;

	/**
	 * 保存激活状态
	 */
	void saveActivationState(String value) {
		// commit writes the preference synchronously; ActivateHandler stores "ok" here after a
		// successful activation.
		getSharedPreferences("sp_key", Context.MODE_PRIVATE).edit().putString("key", value).commit();
	}

	static void activate(ActivateActivityDialog dialog) {
		dialog.startActivation();
	}

	/**
	 * 在后台线程中执行激活
	 */
	void startActivation() {
		ThreadStarter.startThread(new ActivateRunnable(this));
	}

	public final String getActivationDeviceId() {
		// The empty-string prefix turns a null ANDROID_ID into the text "null" instead of
		// throwing.
		String string = "" + Secure.getString(this.getContentResolver(), Secure.ANDROID_ID);
		WifiManager wifi = (WifiManager) this.getSystemService(WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String m_szWLANMAC = info.getMacAddress();
		if (m_szWLANMAC != null) {
			// Drops the colons by joining the first six groups; a value with fewer than six groups
			// throws ArrayIndexOutOfBoundsException.
			m_szWLANMAC = m_szWLANMAC.split(":")[0] + m_szWLANMAC.split(":")[1] + m_szWLANMAC.split(":")[2]
					+ m_szWLANMAC.split(":")[3] + m_szWLANMAC.split(":")[4] + m_szWLANMAC.split(":")[5];
			string += m_szWLANMAC;
		}
		return string;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.custom_dialog);
		this.context = this;
		titleView = (TextView) this.findViewById(R.id.title);
		messageView = (TextView) this.findViewById(R.id.message);
		activateButton = (TextView)findViewById(R.id.activate);
		closeButton = (ImageButton) this.findViewById(R.id.close);
		closeButton.setOnClickListener(new CloseDialogListener(this));
		activateButton.setOnClickListener(new ActivateClickListener(this));
	}

}
