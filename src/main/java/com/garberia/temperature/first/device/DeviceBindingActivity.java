/*
 * Screen for binding one thermometer whose serial number, position and Peripheral arrive as intent
 * extras. The serial is shown with four characters masked, the four EditTexts share one
 * PinDigitWatcher, and the verify button in the title bar gets a PinVerifyClickListener.
 * bindDevice shows a loading dialog and runs AddDeviceTask on its own thread; outcomes are sent
 * through postMessage to a BindResultHandler as code 1 or 2.
 */
package com.garberia.temperature.first.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.util.ActivityViews;
import com.garberia.util.ThreadStarter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.LoadingDialogs;
import com.garberia.util.config.Config;
import com.garberia.util.dao.PeripheralDao;
import com.garberia.util.dao.impl.PeripheralDaoImpl;
import com.garberia.util.entity.Peripheral;

public class DeviceBindingActivity extends MyActivity implements View.OnClickListener {

	private final int successWhat = 1;
	private final int failWhat = 2;
	String lastDigits;
	PeripheralDao dataHelper;
	EditText serialPart1;
	EditText serialPart2;
	EditText serialPart3;
	EditText serialPart4;

	private String maskedSerial;
	private String serialNumber;

	private Handler handler;
	static Config appConfig;

	Dialog dialog;

	private int position;
	
	/**
	 * manager and peripheral are static, so a later instance overwrites what an earlier one
	 * stored.
	 */
	static PeripheralDao manager;
	static Peripheral peripheral;
	
	
	/**
	 * handler is assigned last in onCreate, so calling this earlier throws a NullPointerException.
	 */
	final void postMessage(int result, Object message) {
		Message msg = new Message();
		msg.what = result;
		msg.obj = message;
		handler.sendMessage(msg);
	}

	@Override
	public void finish() {
		
		// Closing plays the left_in/right_out transition and asks MainActivity to refresh.
		super.finish();
		MainActivity.scheduleRefresh();
		overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.serialnumber_input_top);
		initTitleBar();
		// initData must run before initViews, which displays the maskedSerial that initData
		// computes.
		initData();
		initViews();
		handler = new BindResultHandler(this);
	}

	/**
	 * 初始化
	 */
	@Override
	protected final void initViews() {
		super.initViews();
		serialPart1 = (EditText) findViewById(R.id.serialNumberPart1);
		serialPart1.addTextChangedListener(textWatcher);
		serialPart2 = (EditText) findViewById(R.id.serialNumberPart2);
		serialPart2.addTextChangedListener(textWatcher);
		serialPart3 = (EditText) findViewById(R.id.serialNumberPart3);
		serialPart3.addTextChangedListener(textWatcher);
		serialPart4 = (EditText) findViewById(R.id.serialNumberPart4);
		serialPart4.addTextChangedListener(textWatcher);
		maskedSerialView = ((TextView) findViewById(R.id.serialNumberText));
		maskedSerialView.setText(maskedSerial);
	}

	@Override
	protected final void initData() {
		super.initData();
		appConfig = (Config)this.getApplicationContext();
		Intent intent =this.getIntent();
		serialNumber=intent.getStringExtra("SN");
		// A missing "positions" extra leaves -1.
		position = intent.getIntExtra("positions",-1);
		peripheral=(Peripheral)intent.getSerializableExtra("pre");
		// SN must be present with at least 5 characters or substring fails. Example ABC123456789:
		// the mask keeps ABC1234, adds ****, then the final 9, giving ABC1234****9, and lastDigits
		// becomes 5678.
		maskedSerial = (new StringBuilder(String.valueOf(serialNumber.substring(0, serialNumber.length() - 5))))
				.append("****")
				.append(serialNumber.charAt(serialNumber.length() - 1))
				.toString();
		lastDigits = serialNumber.substring(serialNumber.length() - 5, serialNumber.length() - 1);
		dataHelper = new PeripheralDaoImpl(context);
		manager=new PeripheralDaoImpl(context);
	}

	@Override
	protected final void initTitleBar() {
		ActivityViews.setTitle(this, R.string.device_bind_title);
		ActivityViews.showBackButton(this, R.drawable.back).setOnClickListener(new CloseClickListener(this));
		/*
		 * 绑定设备
		 */
		TextView verifyButton = ActivityViews.showSecondaryButton(this);
		verifyButton.setText(getString(R.string.verify));
		verifyButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
		verifyButton.setBackgroundColor(getResources().getColor(R.color.white));
		verifyButton.setOnClickListener(new PinVerifyClickListener(this));

	}

	/**
	 * Created by a field initializer, so the watcher exists before initViews attaches it to all
	 * four fields.
	 */
	TextWatcher textWatcher = new PinDigitWatcher(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only btn_back finishes; other ids are ignored.
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private TextView maskedSerialView;

	public final void bindDevice() {
		try {
			LoadingDialogs.show(context, getString(R.string.device_bind_loading));
			ThreadStarter.startThread(new AddDeviceTask(this));
		} catch (Exception e) {
			postMessage(failWhat, getString(R.string.device_bind_fail));
		}
	}
}
