/*
 * Plays a Bluetooth LE thermometer over Robolectric's Bluetooth shadows. The constructor registers
 * accept as the device's GATT connection interceptor, so the handle a client gets from connectGatt
 * is stored in gatt, and isConnected, notificationsOn and notifyValue all read that handle. Until
 * a client connects, gatt is null and every send returns false. Every pushed value goes through
 * notifyValue, which calls the client's own GATT callback directly on the calling thread; only the
 * connection itself waits for the main looper.
 */
package stubthermometer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * STAND-IN for the Bluetooth LE thermometer, which cannot be had here; not part of the app. It
 * lives on Robolectric's Bluetooth shadows: a remote device named BLT_MODT that advertises to the
 * running LE scans with the scan record the app parses (byte 10 protocol version, byte 12 model,
 * the serial number as zero-terminated ASCII from byte 13), accepts a GATT connection (connected
 * and serving its service a moment after connectGatt, as a real device does), and serves one
 * characteristic (0000ffe1-..., read and notify, with the 0x2902 descriptor). A read returns the
 * mode and version frame; once the app has switched notifications on through the descriptor, the
 * send methods push frames as notifications. Frames: 0xAA, length (payload + 1), the payload with
 * each 0xAA doubled, checksum = (length + payload bytes) % 256. Payload 17,0,low,high is the
 * temperature in hundredths of a degree Celsius; 17,1 and 17,2 say above and below the measuring
 * range; 18,mode,version (version = major * 16 + minor) the mode and the firmware version.
 */
public final class StubThermometer {

	public static final String NAME = "BLT_MODT";
	public static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
	public static final UUID CHARACTERISTIC = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
	public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private final String address;
	private final String serial;
	private final int model;
	private final BluetoothDevice device;
	private final BluetoothGattService service;
	private final BluetoothGattCharacteristic characteristic;
	private BluetoothGatt gatt;

	/**
	 * A thermometer in range with this address and serial number; model 1 (WT1) or 2 (WT2). It
	 * reports mode 0 and firmware 1.2 until setModeAndVersion says otherwise.
	 */
	public StubThermometer(String address, String serial, int model) {
		this.address = address;
		this.serial = serial;
		this.model = model;
		device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
		ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
		shadowDevice.setName(NAME);
		service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
		characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_READ
				| BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
		characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
				BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
		service.addCharacteristic(characteristic);
		setModeAndVersion(0, 1, 2);
		shadowDevice.setGattConnectionInterceptor(this::accept);
	}

	/** A client called connectGatt: the link comes up on the main looper, as a callback would. */
	private void accept(final BluetoothGatt newGatt) {
		gatt = newGatt;
		final ShadowBluetoothGatt shadowGatt = Shadow.extract(newGatt);
		shadowGatt.addDiscoverableService(service);
		shadowGatt.allowCharacteristicNotification(characteristic);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!shadowGatt.isClosed()) {
					newGatt.connect();
				}
			}
		});
	}

	public String getAddress() {
		return address;
	}

	/** Sends one advertisement to every LE scan running on the default adapter. */
	public void advertise() {
		ShadowBluetoothAdapter adapter = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
		for (BluetoothAdapter.LeScanCallback callback : new ArrayList<BluetoothAdapter.LeScanCallback>(
				adapter.getLeScanCallbacks())) {
			callback.onLeScan(device, -60, scanRecord());
		}
	}

	/**
	 * The advertisement: flags, then manufacturer data (0xFF) holding at bytes 10 the protocol
	 * version, 12 the model and from 13 the serial number ending in a zero; zeros pad it to 62 bytes.
	 */
	public byte[] scanRecord() {
		byte[] record = new byte[62];
		byte[] sn = serial.getBytes(StandardCharsets.US_ASCII);
		record[0] = 2;
		record[1] = 0x01;
		record[2] = 0x06;
		record[3] = (byte) (10 + sn.length);
		record[4] = (byte) 0xFF;
		record[5] = (byte) 0xFF;
		record[6] = (byte) 0xFF;
		record[10] = 1;
		record[12] = (byte) model;
		System.arraycopy(sn, 0, record, 13, sn.length);
		return record;
	}

	/** True while a client holds a GATT connection to this thermometer. */
	public boolean isConnected() {
		if (gatt == null) {
			return false;
		}
		ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
		return shadowGatt.isConnected() && !shadowGatt.isClosed();
	}

	/** True once the connected client has written ENABLE_NOTIFICATION_VALUE to the 0x2902 descriptor. */
	public boolean notificationsOn() {
		return isConnected() && Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
				characteristic.getDescriptor(CLIENT_CONFIG).getValue());
	}

	/** What a read of the characteristic returns from now on, and a notification if they are on. */
	public void setModeAndVersion(int mode, int major, int minor) {
		characteristic.setValue(frame(18, mode, major * 16 + minor));
		notifyValue(characteristic.getValue());
	}

	/** A reading in degrees Celsius; false when no client listens. */
	public boolean sendTemperature(double celsius) {
		int hundredths = (int) Math.round(celsius * 100);
		return notifyValue(frame(17, 0, hundredths % 256, hundredths / 256));
	}

	/** The reading is above the measuring range. */
	public boolean sendHigh() {
		return notifyValue(frame(17, 1));
	}

	/** The reading is below the measuring range. */
	public boolean sendLow() {
		return notifyValue(frame(17, 2));
	}

	/**
	 * The thermometer goes out of range or is switched off: the client sees the link drop, and the
	 * notifications are off until a client switches them on again.
	 */
	public void disconnect() {
		if (isConnected()) {
			ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
			shadowGatt.notifyDisconnection(address);
		}
		characteristic.getDescriptor(CLIENT_CONFIG).setValue(null);
	}

	private boolean notifyValue(byte[] value) {
		if (!notificationsOn()) {
			return false;
		}
		ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
		shadowGatt.getGattCallback().onCharacteristicChanged(gatt, characteristic, value);
		return true;
	}

	/** One frame around the payload bytes (each 0 to 255). */
	public static byte[] frame(int... payload) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int length = payload.length + 1;
		int sum = length;
		out.write(0xAA);
		out.write(length);
		for (int b : payload) {
			out.write(b);
			if ((b & 0xFF) == 0xAA) {
				out.write(0xAA);
			}
			sum += b & 0xFF;
		}
		out.write(sum % 256);
		return out.toByteArray();
	}
}
