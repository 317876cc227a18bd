/*
 * Screen that splits thermometers into a bound list and an unbound list. onCreate prepares the DAO
 * and Config, registers a PeripheralListHandler as Config's remind handler and builds one adapter
 * over each of boundDevices and unboundDevices. It then shows or hides the lists, and loadDevices
 * queues a message to that handler for each device. refreshVisibility chooses between the lists
 * and the empty view, and finish unregisters the handler and asks MainActivity to refresh.
 */
package com.garberia.temperature.first.device;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.garberia.temperature.MainActivity;
import com.garberia.temperature.R;
import com.garberia.temperature.first.device.adapter.PeripheralAdapter;
import com.garberia.util.ActivityViews;
import com.garberia.util.activity.MyActivity3;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.config.Config;
import com.garberia.util.dao.PeripheralDao;
import com.garberia.util.dao.impl.PeripheralDaoImpl;
import com.garberia.util.entity.Peripheral;

import java.util.ArrayList;
import java.util.List;

public class DeviceBindOrNotBindActivity extends MyActivity implements
		android.view.View.OnClickListener {

	private ListView boundList;

	private ListView unboundList;

	private LinearLayout boundHeader;

	private LinearLayout unboundHeader;

	private RelativeLayout emptyView;

	private LinearLayout listContainer;

	private Handler handler;

	private static PeripheralDaoImpl dataHelper;

	PeripheralAdapter boundAdapter;
	PeripheralAdapter unboundAdapter;
	int position = -1;
	/**
	 * Static, so it is shared by every instance; initData assigns it, and finish relies on that
	 * having happened.
	 */
	private static Config appConfig;
	PeripheralDao manager;


	@Override
	public void finish() {
		MainActivity.scheduleRefresh();
		// Unregistering here keeps Config from handing messages to the handler of a screen that is
		// closing; the refresh is requested first.
		appConfig.setRemindHandler(null);

		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bind_manage);
		// Order matters: initData sets appConfig before the handler is registered, the views must
		// exist before setupViews toggles them, and loadDevices needs both the handler and the
		// adapters.
		initData();
		initTitleBar();
		handler = new PeripheralListHandler(this);
		appConfig.setRemindHandler(handler);
		initViews();
		setupViews();
		loadDevices();
		MainActivity.scheduleRefresh();

	}

	/**
	 * 初始化
	 */
	@Override
	protected final void initViews() {
		listContainer = (LinearLayout) findViewById(R.id.layout_binder);
		unboundHeader = (LinearLayout) findViewById(R.id.unboundDeviceHeader);
		boundHeader = (LinearLayout) findViewById(R.id.boundDeviceHeader);
		emptyView = (RelativeLayout) findViewById(R.id.emptyView);

		boundList = (ListView) findViewById(R.id.boundDeviceList);
		unboundList = (ListView) findViewById(R.id.unboundDeviceList);
		// The lists come from field initializers, which run at construction before onCreate, so
		// they are non-null here.
		boundAdapter = new PeripheralAdapter(this, boundDevices);
		boundList.setAdapter(boundAdapter);
		unboundAdapter = new PeripheralAdapter(this, unboundDevices);
		unboundList.setAdapter(unboundAdapter);
	}

	@Override
	protected final void initData() {
		dataHelper = new PeripheralDaoImpl(context);
		appConfig = (Config)this.getApplicationContext();
		manager=new PeripheralDaoImpl(context);
	}

	@Override
	protected final void initTitleBar() {
		ActivityViews.setTitle(this, R.string.app_title_bindmanage);
		ActivityViews.showBackButton(this, R.drawable.back).setOnClickListener(this);
	}

	final void refreshVisibility() {
		// Example: 0 bound and 2 unbound shows the list container with only the unbound header,
		// while both empty shows only the empty view.
		if (boundDevices.size() == 0 && unboundDevices.size() == 0) {
			listContainer.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			listContainer.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			if (boundDevices.size() == 0) {
				boundHeader.setVisibility(View.GONE);
			} else {
				boundHeader.setVisibility(View.VISIBLE);
			}

			if (unboundDevices.size() == 0) {
				unboundHeader.setVisibility(View.GONE);
			} else {
				unboundHeader.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected final void setupViews() {
		refreshVisibility();
		boundList.setOnItemClickListener(new DeviceDetailsItemClickListener(this));
		unboundList.setOnItemClickListener(new BindingItemClickListener(this));
	}

	/**
	 * Fills the lists through the handler: each stored bound device (2, by its MAC) and each
	 * thermometer the scan found that is not bound (1); the details screen also stores unbound ones.
	 */
	final void loadDevices() {
		for (Object item : manager.findActive()) {
			handler.sendMessage(handler.obtainMessage(2, ((Peripheral) item).getPreipheralMAC()));
		}
		// Holding the list's monitor keeps writers that lock the same list from changing it during
		// iteration.
		synchronized (MyActivity3.scannedPeripherals) {
			for (Object item : MyActivity3.scannedPeripherals) {
				Peripheral stored = manager.findPeripheral(((Peripheral) item).getPreipheralMAC());
				// A scanned device counts as unbound if storage has no record for its MAC or if
				// the record's isActivation is anything but 1, e.g. 0.
				if (stored == null || stored.getIsActivation() != 1) {
					handler.sendMessage(handler.obtainMessage(1, item));
				}
			}
		}
	}

	protected List boundDevices = new ArrayList();
	protected List unboundDevices = new ArrayList();



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Going through finish also unregisters the remind handler and requests the main refresh.
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}

}
