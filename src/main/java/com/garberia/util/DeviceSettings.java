/*
 * Records which thermometer type connected, under the same preference key that
 * DisplayUtil.getDisplayType reads back.
 */
package com.garberia.util;

import android.content.Context;

/**
 * Saves the type of the thermometer that connected (1 or 2); read back as
 * DisplayUtil.getDisplayType.
 */
public final class DeviceSettings {

	public static void saveDeviceType(Context context, int type) {
		DisplayUtil.saveDisplayType(context, type);
	}
}
