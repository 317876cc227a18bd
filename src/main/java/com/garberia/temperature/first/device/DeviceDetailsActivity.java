/*
 * Detail screen for one thermometer: it resolves which Peripheral to show, fills the model,
 * serial, hardware version and remark views, and offers unbinding. A confirmation dialog built by
 * showUnbindDialog guards the unbind. unbindDevice runs DeleteDeviceTask on its own thread, and
 * results are sent through postMessage to an UnbindResultHandler as code 1 or 2. The remark held
 * in the remark field is written to storage when the back key is pressed.
 */
package com.garberia.temperature.first.device;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.util.ActivityViews;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.DisplayUtil;
import com.garberia.util.ThreadStarter;
import com.garberia.util.dialog.LoadingDialogs;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.activity.MyActivity3;
import com.garberia.util.resource.ResourceReader;
import com.garberia.util.dao.PeripheralDao;
import com.garberia.util.dao.impl.PeripheralDaoImpl;
import com.garberia.util.entity.Peripheral;

public class DeviceDetailsActivity extends MyActivity {
	
	/**
	 * Starts as the stored remark in setupViews and is what onBackPressed writes back to the
	 * record.
	 */
	String remark;

	private EditText remarkEdit;
	private TextView titleView;
	private TextView subtitleView;
	private TextView modelView;
	private TextView snView;
	private TextView nameView;
	private LinearLayout clickableRow;
	private LinearLayout extraRow;

	private TextView extraLabel;

	private final int successWhat = 1;
	private final int failWhat = 2;
	private Handler handler;
	PeripheralDao dataHelper;
	Dialog unbindDialog;
	int peripheralId;

	/**
	 * handler is created only at the end of onCreate, so messages cannot be posted before then.
	 */
	final void postMessage(int result, Object message) {
		Message msg = new Message();
		msg.what = result;
		msg.obj = message;
		handler.sendMessage(msg);
	}

	// 解绑确认对话框
	final void showUnbindDialog() {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage(getString(R.string.device_unbind_message));
		builder.setPositiveButton(getString(R.string.confirm), new UnbindDialogOkListener(this));
		builder.setNegativeButton(getString(R.string.cancel), new CancelDialogListener(this));
		// Kept in a field so the dialog listeners, which receive this activity, can reach it.
		unbindDialog = builder.create();
		unbindDialog.show();
	}

	/**
	 * 初始化
	 */
	@Override
	protected final void initViews() {
		super.initViews();
		remarkEdit = (EditText) findViewById(R.id.dt_setting_content);
		titleView = (TextView) findViewById(R.id.temperature);
		subtitleView = (TextView) findViewById(R.id.brand);
		modelView = (TextView) findViewById(R.id.model);
		snView = (TextView) findViewById(R.id.serialNumber);
		nameView = (TextView) findViewById(R.id.name);
		clickableRow = (LinearLayout) findViewById(R.id.deviceSN);
		extraLabel = (TextView) findViewById(R.id.bloodLabel);
		extraRow = (LinearLayout) findViewById(R.id.firmness);
		// Display type 2 hides the extra label and row; any other value shows them.
		if (DisplayUtil.getDisplayType(context) == 2) {
			extraLabel.setVisibility(View.GONE);
			extraRow.setVisibility(View.GONE);
		} else {
			extraLabel.setVisibility(View.VISIBLE);
			extraRow.setVisibility(View.VISIBLE);
		}
	}

	Peripheral peripheral = new Peripheral();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.device_details);
		initTitleBar();
		// initData must come before setupViews, which reads peripheral, and initViews must also
		// come first because it supplies the views.
		initData();
		initViews();
		setupViews();
		handler = new UnbindResultHandler(this);
		// 隐藏键盘
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	@Override
	protected final void initData() {
		super.initData();
		dataHelper = new PeripheralDaoImpl(this);
		// The tapped device (extra "id"). Without one: the connected device (Config's peripheral,
		// which must not be null then), preferring its stored record with the same MAC.
		peripheral = findById(getIntent().getIntExtra("id", -1));
		if (peripheral == null) {
			// Example: an id of 7 that is not among the active records falls to the MAC lookup,
			// and if that also misses, Config's own object is shown.
			peripheral = dataHelper.findByMac(appConfig.getPeripheral().getPreipheralMAC());
		}
		if (peripheral == null) {
			peripheral = appConfig.getPeripheral();
		}
		peripheralId = peripheral.getId();
	}

	private Peripheral findById(final int id) {
		// Only active records are searched; a missing extra gives -1, which matches only a record
		// whose id is -1.
		for (Object item : dataHelper.findActive()) {
			if (((Peripheral) item).getId() == id) {
				return (Peripheral) item;
			}
		}
		return null;
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		ActivityViews.setTitle(this, R.string.device_detail_title);

		ActivityViews.showBackButton(this, R.drawable.back)
				.setOnClickListener(new SaveRemarkClickListener(this));
	}

	@Override
	protected final void setupViews() {
		remark = peripheral.getRemark();
		remarkEdit.setText(peripheral.getRemark());
		// A resource value of 2 selects English texts; any other value selects the Chinese ones.
		if (ResourceReader.readIntResource(context) != 2) {
			titleView.setText("智能体温计");
			subtitleView.setText("示例品牌");
		} else {
			titleView.setText("Smart thermometer");
			subtitleView.setText("Sample Brand");
		}
		modelView.setText(peripheral.getModel());
		snView.setText(peripheral.getPreipheralSN());
		// The hardware version comes from the static MyActivity3 field, not from this record.
		nameView.setText(MyActivity3.hardwareVersion);
		clickableRow.setOnClickListener(new UnbindClickListener(this));
		remarkEdit.addTextChangedListener(new RemarkWatcher(this));
	}

	public final void unbindDevice() {
		try {
			LoadingDialogs.show(context, "解绑设备...");
			ThreadStarter.startThread(new DeleteDeviceTask(this));
		} catch (Exception e) {
			// Any failure while showing the dialog or starting the thread is reported as the
			// failure code.
			postMessage(failWhat, "解绑失败");
		}
	}

	@Override
	public void onBackPressed() {
		// The record is saved before the base handling finishes the activity.
		peripheral.setRemark(remark);
		dataHelper.save(peripheral);
		super.onBackPressed();

	}
}
