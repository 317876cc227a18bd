/*
 * Forwards to CropSizes.getCropSize and so always returns 1, the ratio saveCrop maps to full JPEG
 * quality.
 */
package com.garberia.util.photo;

import android.content.Context;

import com.garberia.util.image.CropSizes;

/** CropSizes under the name some callers use. */
public final class ImageQuality {

	public static int getSamplingRatio(Context context) {
		return CropSizes.getCropSize(context);
	}
}
