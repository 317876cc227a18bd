/*
 * Lists the active stored thermometers, or an inflated guide layout when there are none. onCreate
 * sets the device_list layout, loads the records, and wires the list, the add row and the guide's
 * button. setupViews then swaps in the guide when the list is empty, and the title bar is set
 * last.
 */
package com.garberia.temperature.first.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garberia.temperature.R;
import com.garberia.temperature.first.device.adapter.PeripheralAdapter;
import com.garberia.util.ActivityViews;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dao.PeripheralDao;
import com.garberia.util.dao.impl.PeripheralDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class MyDeviceActivity extends MyActivity {

	private Button emptyButton;

	private LinearLayout addLayout;

	private LinearLayout emptyLayout;

	private LayoutInflater inflater;
	private View emptyView;
	private ListView deviceList;

	private PeripheralAdapter deviceAdapter;
	/**
	 * This empty list is replaced by the result of findActive before the adapter is built.
	 */
	List devices = new ArrayList();

	private PeripheralDao dataHelper;

	/**
	 * 初始化
	 */
	@Override
	protected final void initViews() {
		super.initViews();
		inflater = LayoutInflater.from(this);
		// Inflated without a parent; it only appears when setupViews makes it the content view.
		emptyView = inflater.inflate(R.layout.blanktip_deviceguide, null);
		emptyLayout = (LinearLayout) findViewById(R.id.listContainer);

		// The guide's button is looked up inside emptyView rather than in the activity layout.
		emptyButton = (Button) emptyView.findViewById(R.id.emptyButton);

		deviceList = (ListView) findViewById(R.id.pressureMeters);

		addLayout = (LinearLayout) findViewById(R.id.add);

		deviceAdapter = new PeripheralAdapter(this, devices);
		deviceList.setAdapter(deviceAdapter);
		deviceList.setOnItemClickListener(new MyDeviceItemClickListener(this));

		addLayout.setOnClickListener(new OpenBindClickListener(this));

		emptyButton.setOnClickListener(new BindNavigateClickListener(this));

	}

	@Override
	protected final void initData() {
		super.initData();
		dataHelper = new PeripheralDaoImpl(this);
		devices = dataHelper.findActive();
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		ActivityViews.setTitle(this, R.string.my_device_title);
		ActivityViews.showBackButton(this, R.drawable.back).setOnClickListener(new BackClickListener(this));// 返回
	}

	@Override
	protected final void setupViews() {
		if (devices.size() == 0) {
			emptyLayout.setVisibility(View.GONE);
			setContentView(emptyView);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_list);
		initData();
		initViews();
		setupViews();
		// Called after setupViews, so it runs after any swap to the guide layout.
		initTitleBar();
	}
}
