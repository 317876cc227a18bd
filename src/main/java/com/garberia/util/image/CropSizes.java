/*
 * Always returns 1, which saveCrop turns into JPEG quality 100; the context is not read.
 */
package com.garberia.util.image;

import android.content.Context;

/** The quality ratio BitmapDecoder.saveCrop uses for a normal sized photo: full quality. */
public class CropSizes {
	protected CropSizes() {
	}

	public static int getCropSize(Context context) {
		return 1;
	}
}
