/*
 * Inherits DensityUtil's statics and adds aliases: toPixels and dpToPx give unrounded dp pixels,
 * and toPixelSize gives the rounded whole-pixel size.
 */
package com.garberia.temperature.remind.wheel;

import android.content.Context;

import com.garberia.temperature.service.network.DensityUtil;

/** DensityUtil under the names some callers use. */
public final class DimensionUtil extends DensityUtil {

	public static float toPixels(Context context, float dp) {
		return dpToPixels(context, dp);
	}

	public static float dpToPx(Context context, float dp) {
		return dpToPixels(context, dp);
	}

	/**
	 * Rounds like dipToPx: 7 dp at density 1.5 gives 11.
	 */
	public static int toPixelSize(Context context, float dp) {
		return dipToPx(context, dp);
	}
}
