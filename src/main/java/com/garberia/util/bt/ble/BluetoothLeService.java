/*
 * Holds at most one BluetoothGatt at a time and turns its callbacks into app-wide broadcasts, so
 * screens never touch the GATT client directly. A client binds, gets the service from LocalBinder,
 * calls initialize, then calls connect with a device address. After
 * ACTION_GATT_SERVICES_DISCOVERED it can list the services, read a characteristic and switch on
 * its notifications. Values from reads and from notifications all go out as ACTION_DATA_AVAILABLE
 * with the raw bytes, and unbinding closes the connection.
 */
package com.garberia.util.bt.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import java.util.List;
import java.util.UUID;

/**
 * Bound service that holds the GATT connection to one thermometer. What happens on the connection
 * is broadcast as com.garberia.util.ble.ACTION_* intents (MyActivity3's GattEventReceiver listens);
 * characteristic values travel in EXTRA_DATA_BYTE.
 */
public class BluetoothLeService extends Service {

	public static final String ACTION_GATT_CONNECTED = "com.garberia.util.ble.ACTION_GATT_CONNECTED";
	public static final String ACTION_GATT_DISCONNECTED = "com.garberia.util.ble.ACTION_GATT_DISCONNECTED";
	public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.garberia.util.ble.ACTION_GATT_SERVICES_DISCOVERED";
	public static final String ACTION_DATA_AVAILABLE = "com.garberia.util.ble.ACTION_DATA_AVAILABLE";
	public static final String EXTRA_DATA_BYTE = "com.garberia.util.ble.EXTRA_DATA_BYTE";

	/** The Client Characteristic Configuration descriptor that switches notifications. */
	public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private static final String TAG = "BluetoothLeService";

	/**
	 * One binder for all clients, and each client gets this same service instance from it.
	 */
	private final IBinder binder = new LocalBinder();
	/**
	 * One callback object serves every connection this service opens.
	 */
	private final BluetoothGattCallback gattCallback = new GattCallback();
	private BluetoothAdapter bluetoothAdapter;
	private BluetoothGatt bluetoothGatt;
	private String deviceAddress;

	public class LocalBinder extends Binder {
		public BluetoothLeService getService() {
			return BluetoothLeService.this;
		}
	}

	/** Reports the GATT client's events as broadcasts. */
	private final class GattCallback extends BluetoothGattCallback {

		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				sendBroadcast(new Intent(ACTION_GATT_CONNECTED));
				// Discovery starts right after the connected broadcast, so listeners always get
				// CONNECTED before SERVICES_DISCOVERED.
				gatt.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				sendBroadcast(new Intent(ACTION_GATT_DISCONNECTED));
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			// When discovery fails, nothing is broadcast and only a warning is logged.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				sendBroadcast(new Intent(ACTION_GATT_SERVICES_DISCOVERED));
			} else {
				Log.w(TAG, "onServicesDiscovered: " + status);
			}
		}

		// From API 33 the platform passes the value to the callbacks below and still calls the
		// older ones as well, so the older ones report only before API 33.
		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			if (Build.VERSION.SDK_INT < 33 && status == BluetoothGatt.GATT_SUCCESS) {
				broadcastData(characteristic.getValue());
			}
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value,
				int status) {
			// In this form the value comes as an argument, so it is not read back from the
			// characteristic object.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				broadcastData(value);
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			if (Build.VERSION.SDK_INT < 33) {
				broadcastData(characteristic.getValue());
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
			// This is called only for characteristics switched on through
			// setCharacteristicNotification.
			broadcastData(value);
		}
	}

	private void broadcastData(final byte[] value) {
		final Intent intent = new Intent(ACTION_DATA_AVAILABLE);
		// Receivers get the bytes back with getByteArrayExtra(EXTRA_DATA_BYTE).
		intent.putExtra(EXTRA_DATA_BYTE, value);
		sendBroadcast(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/** The last client is gone: the connection is closed with it. */
	@Override
	public boolean onUnbind(Intent intent) {
		// Because of this close, a client that binds again must call connect again; deviceAddress
		// is cleared too.
		close();
		return super.onUnbind(intent);
	}

	/** Finds the Bluetooth adapter; false when the device has none. */
	public boolean initialize() {
		// The adapter is looked up once and kept; later calls only report whether it exists.
		if (bluetoothAdapter == null) {
			final BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			if (manager == null) {
				return false;
			}
			bluetoothAdapter = manager.getAdapter();
		}
		return bluetoothAdapter != null;
	}

	/**
	 * Connects to the GATT server of the device with this address; the result arrives as
	 * ACTION_GATT_CONNECTED. A repeated call for the same device reuses its connection.
	 */
	public boolean connect(final String address) {
		if (bluetoothAdapter == null || address == null) {
			return false;
		}
		// For the same address with a live client, that client reconnects instead of a second one
		// being opened.
		if (address.equals(deviceAddress) && bluetoothGatt != null) {
			return bluetoothGatt.connect();
		}
		final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
		// A client for another device is closed first, so the service never holds two.
		if (bluetoothGatt != null) {
			bluetoothGatt.close();
		}
		// With autoConnect false, the platform tries a direct connection now instead of waiting
		// for the device to appear.
		bluetoothGatt = device.connectGatt(this, false, gattCallback);
		deviceAddress = address;
		return bluetoothGatt != null;
	}

	public void close() {
		if (bluetoothGatt == null) {
			return;
		}
		// After this, getSupportedGattServices returns null, and read and notification calls do
		// nothing until connect is called again.
		bluetoothGatt.close();
		bluetoothGatt = null;
		deviceAddress = null;
	}

	/** Asks for the characteristic's value; it arrives as ACTION_DATA_AVAILABLE. */
	public void readCharacteristic(final BluetoothGattCharacteristic characteristic) {
		// With no connection the request is dropped, and no broadcast follows.
		if (bluetoothGatt != null) {
			bluetoothGatt.readCharacteristic(characteristic);
		}
	}

	/**
	 * Switches notifications of the characteristic on or off, locally and on the device (through
	 * its 0x2902 descriptor). Each notification arrives as ACTION_DATA_AVAILABLE.
	 */
	public void setCharacteristicNotification(final BluetoothGattCharacteristic characteristic, final boolean enabled) {
		if (bluetoothGatt == null) {
			return;
		}
		// The local switch makes the platform deliver notifications to onCharacteristicChanged,
		// and the descriptor write tells the device to send them; both are needed.
		bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
		final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
		// When the characteristic has no such descriptor, only the local switch is set.
		if (descriptor != null) {
			descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
					: BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
			bluetoothGatt.writeDescriptor(descriptor);
		}
	}

	/** The services found on the connected device, or null before a connection. */
	public List<BluetoothGattService> getSupportedGattServices() {
		if (bluetoothGatt == null) {
			return null;
		}
		// The list is filled by discovery, so it is empty between connecting and
		// ACTION_GATT_SERVICES_DISCOVERED.
		return bluetoothGatt.getServices();
	}
}
