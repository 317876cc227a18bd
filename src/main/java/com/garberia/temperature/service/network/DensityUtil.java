/*
 * Static helpers over the context's DisplayMetrics: dp and sp sizes times density or
 * scaledDensity, plus the screen size in pixels; dip2px and sp2px run the same code.
 */
package com.garberia.temperature.service.network;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts density-independent (dp) and scaled (sp) sizes to pixels, and gives the screen size.
 * The one density helper: DimensionUtil, DisplayUtils and MyUtil are this class under other names.
 */
public class DensityUtil {

	/**
	 * Protected, so subclasses such as DimensionUtil can extend it, while code outside the package
	 * and its subclasses cannot create one.
	 */
	protected DensityUtil() {
	}

	private static DisplayMetrics metrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/** dp in pixels, not rounded. */
	public static float dpToPixels(Context context, float dp) {
		return dp * metrics(context).density;
	}

	/** dp in whole pixels, rounded. */
	public static int dipToPx(Context context, float dp) {
		// Adds 0.5 and then truncates: 7 dp at density 1.5 is 10.5, giving 11.
		return (int) (dpToPixels(context, dp) + 0.5f);
	}

	public static int dip2px(Context context, float dp) {
		return dipToPx(context, dp);
	}

	/** sp in whole pixels, rounded. */
	public static int spToPx(Context context, float sp) {
		// scaledDensity follows the user's font size setting as well as the screen density.
		return (int) (sp * metrics(context).scaledDensity + 0.5f);
	}

	public static int sp2px(Context context, float sp) {
		return spToPx(context, sp);
	}

	public static int getScreenWidth(Context context) {
		return metrics(context).widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return metrics(context).heightPixels;
	}
}
