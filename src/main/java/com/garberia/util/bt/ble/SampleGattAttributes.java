/*
 * Holds one characteristic UUID as text. The private constructor stops instances, and the text is
 * lower case so it matches the comparison.
 */
package com.garberia.util.bt.ble;

/**
 * GATT attributes of the thermometer. MyActivity3 compares each discovered characteristic's UUID
 * (as lower-case text) with GetCharacteristicID, reads it and turns its notifications on; the
 * measurement frames arrive through it.
 */
public final class SampleGattAttributes {

	public static final String GetCharacteristicID = "0000ffe1-0000-1000-8000-00805f9b34fb";

	private SampleGattAttributes() {
	}
}
