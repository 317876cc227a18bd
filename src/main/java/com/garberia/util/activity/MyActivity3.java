/*
 * Base tab activity for a BLE thermometer. It scans for advertising devices, lists matching ones
 * in a popup and binds the BLE service to connect. It then enables notifications on the data
 * characteristic and parses the notified byte stream into temperature, mode and version values.
 * Helper classes in this package reach it through static package methods and fields, so the
 * scanned list, bleState, mode and tempStatus are shared across instances. Teardown has three
 * strengths: resetBle only unbinds, releaseBle also unregisters the GATT receiver, and
 * releaseBleFull also unregisters the adapter-state receiver.
 */
package com.garberia.util.activity;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.garberia.temperature.R;
import com.garberia.temperature.first.device.adapter.PeripheralAdapter;
import com.garberia.util.DeviceSettings;
import com.garberia.util.ThreadStarter;
import com.garberia.util.bt.ble.BluetoothLeService;
import com.garberia.util.bt.ble.SampleGattAttributes;
import com.garberia.util.config.Config;
import com.garberia.util.entity.Peripheral;
import com.garberia.util.language.LanguageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MyActivity3 extends TabActivity {

	protected Context context;
	protected Config config;
	private LayoutInflater inflater;

	/**
	 * Set to 1 after each teardown, and to 4 when the SDK is below 18 or the device lacks BLE
	 * support or an adapter.
	 */
	public static int bleState = 1;
	/**
	 * Overwritten by frame kind 18 with the low four bits of its first payload byte, so after such
	 * a frame it lies in 0..15.
	 */
	public static int mode = 4;

	protected BluetoothAdapter.LeScanCallback scanCallback;
	protected static List pendingPeripherals = new ArrayList();
	/**
	 * Shared by every instance, and guarded by synchronizing on the list itself when scan results
	 * are added. The popup's adapter displays this same list object.
	 */
	public static List scannedPeripherals = new ArrayList();
	/**
	 * Starts true, so the first connect always calls scanLeDevices(false) even if no scan was
	 * started.
	 */
	boolean scanning = true;

	/**
	 * The characteristic whose notifications were last enabled; displayGattServices switches it
	 * off before issuing a new read.
	 */
	BluetoothGattCharacteristic notifyCharacteristic;
	PeripheralAdapter peripheralAdapter;
	String deviceAddress;

	/**
	 * 0 after a temperature reading, and 1 or 2 after the two status variants of frame kind 17.
	 */
	public static int tempStatus = 0;
	public static boolean paused = false;
	public static int counter = 0;

	public static boolean enabled = false;
	public static boolean ready = false;

	protected BluetoothAdapter bluetoothAdapter;

	protected boolean serviceBound = false;
	protected boolean bindRequested = false;
	BluetoothLeService bleService;
	boolean notifyEnabled = false;

	/**
	 * Received bytes not yet consumed as a frame. parseFrames appends to it and clears it
	 * completely once any valid frame is handled.
	 */
	private List buffer = new ArrayList();

	/**
	 * Set from frame kind 18 as the version byte's high and low nibble joined by a dot; for
	 * example 0x21 (33) gives 33/16 = 2 and 33%16 = 1, so "2.1".
	 */
	public static String hardwareVersion = "";

	protected int selectedPosition = -1;

	protected PopupWindow popupWindow = null;
	/**
	 * The what code ConnectTimeoutTask posts to handler four seconds after scheduleConnectTimeout.
	 */
	protected final int timeoutMessage = 1111;

	protected boolean popupReady = true;
	boolean firstRun = true;
	MediaPlayer mediaPlayer;
	int retryCount = 0;
	public boolean active = false;
	public boolean locked = false;

	/**
	 * These helpers keep a reference to this activity so they can read and write its
	 * package-private fields.
	 */
	private final ServiceConnection serviceConnection = new BleServiceConnection(this);

	private final BroadcastReceiver adapterStateReceiver = new ConnectionStateReceiver(this);

	private final BroadcastReceiver gattReceiver = new GattEventReceiver(this);

	public Handler handler = new ActivityHandler(this);

	/**
	 * A new callback object is made on each init; stopping a scan must use the same object that
	 * started it, so this field must not change while scanning.
	 */
	private void initScanCallback() {
		scanCallback = new ScanCallback(this);
	}

	/**
	 * Adds a scanned thermometer to the device list unless its serial number is already listed.
	 */
	static void addScannedDevice(final MyActivity3 activity, final BluetoothDevice device, final byte[] scanRecord) {
		// Only devices with this exact trimmed name and a scan record longer than 12 bytes are
		// kept, because bytes 10, 12 and 13 onward are read below.
		if ("BLT_MODT".equals(device.getName().trim()) && scanRecord != null && scanRecord.length > 12) {
			final Peripheral peripheral = new Peripheral();
			peripheral.setBluetooth(device.getName());
			peripheral.setPreipheralMAC(device.getAddress());
			// Byte 12 selects the model; any other value leaves the model unset.
			if (scanRecord[12] == 1) {
				peripheral.setModel("WT1");
			} else if (scanRecord[12] == 2) {
				peripheral.setModel("WT2");
			}
			// the serial number is zero-terminated text starting at byte 13
			final StringBuilder serial = new StringBuilder();
			// The loop stops at the record's end if no zero byte comes. Each byte becomes one
			// char.
			for (int i = 13; i < scanRecord.length && scanRecord[i] != 0; i++) {
				serial.append((char) scanRecord[i]);
			}
			peripheral.setPreipheralSN(serial.toString());
			// The display name depends on the app language; the brand is the same in both
			// branches.
			if (LanguageUtil.getLanguage(activity.context) != 2) {
				peripheral.setName("智能体温计");
				peripheral.setBrand("Acme");
			} else {
				peripheral.setName("Smart thermometer");
				peripheral.setBrand("Acme");
			}
			peripheral.setManufacturer(activity.getString(2131296614));
			peripheral.setIsActivation(0);
			// Byte 10 of the scan record is stored as the protocol version.
			peripheral.setProtocolVer(scanRecord[10]);
			peripheral.setRemark("");
			// Duplicates are judged by serial number alone. For example, if the list already holds
			// serial "A1" and "A1" is scanned again, found becomes 1 and nothing is added. The
			// adapter is notified only when the list grows, and only if the popup has already
			// created it.
			synchronized (scannedPeripherals) {
				if (scannedPeripherals.size() != 0) {
					int found = 0;
					for (int i = 0; i < scannedPeripherals.size(); i++) {
						if (((Peripheral) scannedPeripherals.get(i)).getPreipheralSN().equals(serial.toString())) {
							found = 1;
						}
					}
					if (found == 0) {
						scannedPeripherals.add(peripheral);
						if (activity.peripheralAdapter != null) {
							activity.peripheralAdapter.notifyDataSetChanged();
						}
					}
				} else {
					scannedPeripherals.add(peripheral);
					if (activity.peripheralAdapter != null) {
						activity.peripheralAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	/**
	 * Stores the device type derived from the last five digits of the serial number.
	 */
	static void updateDeviceType(final MyActivity3 activity, final Peripheral peripheral) {
		final String serial = peripheral.getPreipheralSN().toString();
		// The serial must have at least five characters, because this substring is taken outside
		// the try.
		final String tempSN = serial.substring(serial.length() - 5, serial.length());
		try {
			final int number = Integer.parseInt(tempSN);
			// Example: a serial ending "65000" parses to 65000, which is inside 60000..70000
			// inclusive, so the type is 2. "12345" gives 1. A tail such as "AB123" fails parseInt,
			// and the catch also stores 1.
			if (number >= 60000 && number <= 70000) {
				DeviceSettings.saveDeviceType(activity.context, 2);
			} else {
				DeviceSettings.saveDeviceType(activity.context, 1);
			}
		} catch (Exception e) {
			DeviceSettings.saveDeviceType(activity.context, 1);
		}
		Log.e("woqu", "tempSN::::" + tempSN);
		Log.e("woqu", "连接上了------------------------------------------------------------::::");
	}

	/**
	 * Looks for the data characteristic and reads it and enables its notifications.
	 */
	static void displayGattServices(final MyActivity3 activity, final List services) {
		// Uses bleService without a null check, so this must run while the service is bound.
		if (services == null) {
			return;
		}
		// Only the first characteristic whose UUID matches is handled; the return after it ends
		// the search across all services.
		for (final BluetoothGattService service : (List<BluetoothGattService>) services) {
			service.getUuid().toString();
			for (final BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
				if (!characteristic.getUuid().toString().equals(SampleGattAttributes.GetCharacteristicID)) {
					continue;
				}
				final int properties = characteristic.getProperties();
				// For a readable characteristic, any previously stored one has its notifications
				// switched off first, and then a read is requested.
				if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
					if (activity.notifyCharacteristic != null) {
						activity.bleService.setCharacteristicNotification(activity.notifyCharacteristic, false);
						activity.notifyCharacteristic = null;
					} else {
						Log.d("test", "PROPERTY_READ::mNotifyCharacteristic==null");
					}
					activity.bleService.readCharacteristic(characteristic);
				}
				if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
					// For a notifiable characteristic, it becomes the stored one and its
					// notifications are switched on.
					activity.notifyCharacteristic = characteristic;
					activity.bleService.setCharacteristicNotification(characteristic, true);
					if (activity.notifyCharacteristic == null) {
						Log.d("test", "PROPERTY_NOTIFY::mNotifyCharacteristic==null");
						return;
					}
					Log.d("test", "PROPERTY_NOTIFY::mNotifyCharacteristic!=null");
				}
				return;
			}
		}
	}

	/**
	 * Lets package helpers reach the private parser. Because that parser is synchronized on the
	 * activity, only one thread at a time appends to and scans buffer.
	 */
	static void parseFrames(final MyActivity3 activity, final byte[] data) {
		activity.parseFrames(data);
	}

	/**
	 * Frames are 0xAA, a length byte, the payload (0xAA inside it doubled) and a checksum.
	 */
	private synchronized void parseFrames(final byte[] ibytes) {
		if (ibytes == null) {
			return;
		}
		// Bytes are appended, so a frame split across several notifications is rebuilt; incomplete
		// bytes wait for the next call.
		for (int i = 0; i < ibytes.length; ++i) {
			buffer.add(ibytes[i]);
		}
		// size is taken once. After a handled frame clears buffer, the loop condition on
		// buffer.size() ends the scan.
		final int size = buffer.size();
		for (int i = 0; i < buffer.size(); ++i) {
			// -86 is 0xAA as a signed byte
			if (((Byte) buffer.get(i)).byteValue() == -86 && i < size - 1
					&& ((Byte) buffer.get(i + 1)).byteValue() != -86) {
				final byte length = ((Byte) buffer.get(i + 1)).byteValue();
				// The length counts the unescaped payload plus one, so a length below 2 would
				// leave no kind byte; the scan moves to the next position.
				if (length < 2) {
					continue;
				}
				// Not all bytes have arrived yet, so the method returns and keeps the buffer for
				// the next call.
				if (i + 1 + length > size) {
					return;
				}
				// The checksum covers the length byte and every unescaped payload byte, summed as
				// signed values.
				int sum = length;
				int frameLength = length;
				// A doubled 0xAA counts once in the sum but takes two buffer slots. frameLength
				// grows by one per escape, and j skips the second copy.
				for (int j = 0; j < frameLength - 1 && i + 1 + frameLength <= size; j++) {
					if (((Byte) buffer.get(i + 1 + j + 1)).byteValue() == -86) {
						if (i + 1 + j + 2 >= size) {
							return;
						}
						// A lone 0xAA inside the payload makes the data malformed; parsing stops
						// and the buffer is left as it is.
						if (((Byte) buffer.get(i + 1 + j + 2)).byteValue() != -86) {
							Log.d("test", "数据异常,数据中存在不连续的0xAA");
							return;
						}
						frameLength++;
						j++;
					}
					sum = ((Byte) buffer.get(i + 1 + j + 1)).byteValue() + sum;
				}
				// The checksum byte must already be in the buffer; otherwise parsing waits for
				// more data.
				if (i + 1 + frameLength >= size) {
					return;
				}
				int checksum = ((Byte) buffer.get(i + 1 + frameLength)).byteValue();
				// The checksum byte is read as signed. For a sum of 200, byte 0xC8 reads as -56,
				// which does not match, but -56 + 256 = 200 does. A frame that matches neither way
				// is skipped at this start byte.
				if (checksum != sum % 256) {
					checksum += 256;
					if (checksum != sum % 256) {
						continue;
					}
				}
				// Rebuilds the unescaped payload, keeping one copy of each doubled 0xAA; its first
				// byte is the frame kind.
				final List bytelist = new ArrayList();
				for (int j = 0; j < frameLength - 1; j++) {
					bytelist.add(buffer.get(i + 1 + j + 1));
					if (((Byte) buffer.get(i + 1 + j + 1)).byteValue() == -86
							&& ((Byte) buffer.get(i + 1 + j + 2)).byteValue() == -86) {
						j++;
					}
				}
				final byte pID = ((Byte) bytelist.get(0)).byteValue();
				Log.d("test", "pID =" + pID);
				// Every kind, known or not, clears the whole buffer, including any bytes that came
				// after this frame.
				switch (pID) {
				case 1:
					buffer.clear();
					break;
				case 2:
					buffer.clear();
					break;
				case 17:
					// Sub-byte 0 carries an unsigned 16-bit value in hundredths: low is payload
					// byte 2 and high is payload byte 3. For example, low 110 and high 14 give
					// (14*256 + 110) * 0.01 = 36.94.
					if (bytelist.size() > 3 && ((Byte) bytelist.get(1)).byteValue() == 0x00) {
						tempStatus = 0;
						int high;
						int low;
						high = ((Byte) bytelist.get(3)).byteValue();
						low = ((Byte) bytelist.get(2)).byteValue();
						// Bytes are signed, so adding 256 brings a negative byte back into 0..255.
						if (high < 0) {
							high += 256;
						}
						if (low < 0) {
							low += 256;
						}
						final double doubleTemperature = (high * 256 + low) * 0.01;
						Log.d("test", "case 17::tempH =" + high);
						Log.d("test", "case 17::tempL =" + low);
						Log.d("test", "case 17::temp =" + doubleTemperature);
						// The reading goes to Config's temp handler as what 1003, with the Double
						// in obj.
						final Message message = new Message();
						message.what = 1003;
						message.obj = doubleTemperature;
						config.getTempHandler().sendMessage(message);
					} else if (bytelist.size() > 1 && ((Byte) bytelist.get(1)).byteValue() == 1) {
						Log.d("test", "SENDTEMPHIGHT");
						tempStatus = 1;
						final Message message = new Message();
						message.what = 1004;
						config.getTempHandler().sendMessage(message);
					} else if (bytelist.size() > 1 && ((Byte) bytelist.get(1)).byteValue() == 2) {
						Log.d("test", "SENDTEMPLOW");
						tempStatus = 2;
					}
					buffer.clear();
					break;
				case 18:
					if (bytelist.size() > 2) {
						// Adding 256 turns a negative byte into 128..255 before the modulo. For
						// example, byte -15 (0xF1) gives 241 % 16 = 1.
						if (((Byte) bytelist.get(1)).byteValue() < 0) {
							MyActivity3.mode = (((Byte) bytelist.get(1)).byteValue() + 256) % 16;
						} else {
							MyActivity3.mode = ((Byte) bytelist.get(1)).byteValue() % 16;
						}
						final byte version = ((Byte) bytelist.get(2)).byteValue();
						hardwareVersion = (new StringBuilder(String.valueOf(Integer.toString(version / 16))))
								.append(".").append(Integer.toString(version % 16)).toString();
					}
					buffer.clear();
					break;
				default:
					// a frame of an unknown kind is dropped too
					buffer.clear();
					break;
				}
			}
		}
	}

	static void scheduleConnectTimeout(final MyActivity3 activity) {
		// Each call starts a new Timer whose thread runs the task once after 4000 ms; nothing here
		// cancels an earlier one.
		new Timer().schedule(new ConnectTimeoutTask(activity), 4000L);
	}

	// The names the receivers and the handler call these steps by.
	static void handleScanResult(final MyActivity3 activity, final BluetoothDevice device, final byte[] scanRecord) {
		addScannedDevice(activity, device, scanRecord);
	}

	static void onTargetDeviceFound(final MyActivity3 activity) {
		scheduleConnectTimeout(activity);
	}

	/**
	 * Only stores the device type derived from the serial; it opens no connection.
	 */
	static void connectPeripheral(final MyActivity3 activity, final Peripheral peripheral) {
		updateDeviceType(activity, peripheral);
	}

	static void handleServicesDiscovered(final MyActivity3 activity, final List services) {
		displayGattServices(activity, services);
	}

	/**
	 * Same as resetBle: it stops scanning and unbinds, but starts no new scan.
	 */
	final void restartBle() {
		resetBle();
	}

	public static int getSdkVersion() {
		int i;
		try {
			// Parses the legacy string field; an unparsable value yields 0, which every caller
			// treats as below 18 and so as no BLE.
			i = Integer.valueOf(Build.VERSION.SDK).intValue();
		} catch (NumberFormatException nfe) {
			i = 0;
		}
		return i;
	}

	protected final void connect(final String suuid) {
		// Scanning stops before binding.
		if (scanning) {
			scanLeDevices(false);
		}
		// Binding happens only while serviceBound is false. Binding is asynchronous, so bleService
		// is normally still null here, and the connection is made later by BleServiceConnection
		// using deviceAddress rather than suuid.
		if (!serviceBound) {
			bindRequested = true;

			final Intent intent = new Intent(this, BluetoothLeService.class);
			// serviceBound holds bindService's result. If it is false, a later call binds and
			// registers the receiver again.
			serviceBound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
			Log.d("test", "isSer::" + serviceBound);
			// This is the only place gattReceiver is registered, which is why the release methods
			// unregister it only when serviceBound is true.
			context.registerReceiver(gattReceiver, makeGattUpdateIntentFilter());

			if (bleService != null) {
				bleService.connect(suuid);
			}
		}
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	protected final void scanLeDevices(final boolean enable) {
		// Does nothing while there is no adapter, so scanning keeps its old value until initBle or
		// reinitBle sets one.
		if (bluetoothAdapter != null) {
			if (enable) {
				bluetoothAdapter.startLeScan(scanCallback);
				scanning = true;
			} else {
				if (scanCallback != null) {
					bluetoothAdapter.stopLeScan(scanCallback);
				}
				scanning = false;
			}
		}
	}

	private static IntentFilter makeGattUpdateIntentFilter() {
		// Only broadcasts with exactly these action strings reach gattReceiver.
		final IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("com.garberia.util.ble.ACTION_GATT_CONNECTED");
		intentfilter.addAction("com.garberia.util.ble.ACTION_GATT_DISCONNECTED");
		intentfilter.addAction("com.garberia.util.ble.ACTION_GATT_SERVICES_DISCOVERED");
		intentfilter.addAction("com.garberia.util.ble.ACTION_DATA_AVAILABLE");
		return intentfilter;
	}

	@Override
	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		// Called after super.onCreate and before any content is set, as Android requires for
		// window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		context = this;

		IntentFilter intentfilter = new IntentFilter();

		intentfilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		intentfilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
		// Registered for the activity's lifetime; only releaseBleFull unregisters it.
		context.registerReceiver(adapterStateReceiver, intentfilter);

		// Casts the application object, so the manifest must declare Config as the application
		// class.
		config = (Config) getApplicationContext();

		inflater = LayoutInflater.from(context);
		config.setDataHandler(handler);

		new MediaPlayer();
		mediaPlayer = MediaPlayer.create(context, R.raw.beeq);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.ica_activity_disappear, R.anim.ica_activity_animation5);
	}

	public final void playDisconnectTone() {
		ThreadStarter.startThread(new DisconnectToneTask(this));

	}

	public final void releaseBle() {
		// On API 18 and above this clears the scanned list, stops scanning and reopens the popup
		// gate. The GATT receiver is unregistered and the service unbound only when bound. Below
		// 18 nothing is released and bleState becomes 4.
		if (getSdkVersion() >= 18) {
			scannedPeripherals.clear();
			if (serviceBound) {
				if (gattReceiver != null) {
					context.unregisterReceiver(gattReceiver);
				}
				if (serviceConnection != null) {
					context.unbindService(serviceConnection);
				}
				bleService = null;
				serviceBound = false;
			}
			scanLeDevices(false);
			System.err.println("我开了1");
			popupReady = true;
			bleState = 1;
		} else {
			bleState = 4;
		}
	}

	protected final void releaseBleFull() {
		// Same as releaseBle, but also unregisters the adapter-state receiver. That happens only
		// inside the serviceBound branch, so when the service is not bound that receiver stays
		// registered.
		if (getSdkVersion() >= 18) {
			scannedPeripherals.clear();
			if (serviceBound) {
				if (gattReceiver != null) {
					context.unregisterReceiver(gattReceiver);
				}
				if (adapterStateReceiver != null) {
					context.unregisterReceiver(adapterStateReceiver);
				}

				if (serviceConnection != null) {
					context.unbindService(serviceConnection);
				}
				bleService = null;
				serviceBound = false;
			}
			scanLeDevices(false);
			System.err.println("我开了1");
			popupReady = true;
			bleState = 1;
		} else {
			bleState = 4;
		}
	}

	protected final void resetBle() {
		// Drops only the service binding; both receivers stay registered.
		if (getSdkVersion() >= 18) {
			scanLeDevices(false);
			scannedPeripherals.clear();
			System.err.println("我开了2");
			popupReady = true;
			bleState = 1;
			if (serviceBound) {
				if (serviceConnection != null) {
					context.unbindService(serviceConnection);
					Log.d("test", "First::clearBTbyFlag::unbindService");
				}
				bleService = null;
				serviceBound = false;
			}
		} else {
			bleState = 4;
		}
	}

	protected final void initBle() {
		Log.d("test", "initBLE()");
		// Releases everything first, so a repeated call starts unbound. It then starts a fresh
		// scan only when the device has BLE and an adapter; otherwise bleState is 4.
		releaseBle();
		if (!(getPackageManager().hasSystemFeature("android.hardware.bluetooth_le"))) {
			bleState = 4;
		} else {
			bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
			if (bluetoothAdapter == null) {
				bleState = 4;
			} else {
				initScanCallback();
				scanLeDevices(true);
			}
		}
	}

	protected final void reinitBle() {
		// Same flow as initBle, but tears down with resetBle, so the GATT receiver stays
		// registered.
		resetBle();
		if (!(getPackageManager().hasSystemFeature("android.hardware.bluetooth_le"))) {
			bleState = 4;
		} else {
			bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
			if (bluetoothAdapter == null) {
				bleState = 4;
			} else {
				initScanCallback();
				scanLeDevices(true);
			}
		}
	}

	public final void showDeviceList() {
		// popupReady stays false while the list is up; the release and reset methods set it back
		// to true.
		popupReady = false;
		final View v = inflater.inflate(R.layout.ica_devices_list, null);

		popupWindow = new PopupWindow(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		// A background drawable is set because PopupWindow needs one for outside touches and the
		// back key to dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		popupWindow.showAtLocation((View) findViewById(R.id.main_show), Gravity.CENTER, 0, 0);

		final ListView listView = (ListView) v.findViewById(R.id.lv_device);
		final RelativeLayout relativelayout = (RelativeLayout) v.findViewById(R.id.ll_device_list);

		// The adapter wraps scannedPeripherals directly. Assigning the field here is what lets
		// addScannedDevice refresh the list as new results arrive.
		peripheralAdapter = new PeripheralAdapter(this, scannedPeripherals);

		listView.setAdapter(peripheralAdapter);
		listView.setOnItemClickListener(new DeviceItemClickListener(this));
		relativelayout.setOnClickListener(new DismissClickListener(this));
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
	}

}
