/*
 * Two decoding steps and a crop round trip. calculateSampleSize reads only the image bounds to
 * pick a sample size, and decodeFile then decodes with it. startCrop launches the crop activity,
 * whose result reaches the activity's onActivityResult as REQUEST_CROP and is written to disk by
 * saveCrop. computeSampleSize, decode and saveCropped only forward; the constructor is protected
 * so same-named classes in other packages can extend this one.
 */
package com.garberia.util.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decoding photo files at a reduced size, and the crop step of the photo flow (request 2).
 */
public class BitmapDecoder {
	public static final int REQUEST_CROP = 2;
	private static final int CROP_SIZE = 200;

	protected BitmapDecoder() {
	}

	/** The largest power-of-two sample size that keeps the image at least width x height. */
	public static int calculateSampleSize(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Bounds-only decode: fills outWidth and outHeight without allocating pixels, so a large
		// photo is measured cheaply.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// A file that could not be measured, or a zero or negative target, keeps sample size 1.
		if (options.outWidth > 0 && options.outHeight > 0 && width > 0 && height > 0) {
			// Doubles while one more halving still leaves both sides at least the target:
			// 4000x3000 for 800x600 goes to 2 (2000x1500), then 4 (1000x750), and stops because
			// 4000/8 = 500 < 800, returning 4.
			while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
				sampleSize *= 2;
			}
		}
		return sampleSize;
	}

	public static int computeSampleSize(String path, int width, int height) {
		return calculateSampleSize(path, width, height);
	}

	public static Bitmap decodeFile(String path, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of 4 decodes a quarter of the width and height; a null return means the
		// file could not be decoded.
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap decode(String path, int sampleSize) {
		return decodeFile(path, sampleSize);
	}

	/** Asks the system to crop the image to a square; the result comes back as request 2. */
	public static void startCrop(Uri uri, Activity activity) {
		// The extras ask for a 1:1 crop scaled to CROP_SIZE pixels each way and returned inline as
		// a Bitmap in the result's data extra, which is where saveCrop looks for it.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", CROP_SIZE);
		intent.putExtra("outputY", CROP_SIZE);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	/**
	 * Writes the cropped image of a crop result to path as JPEG. ratio divides the quality: 1
	 * keeps it full, 10 saves at a tenth.
	 */
	public static void saveCrop(Intent data, int ratio, String path) throws FileNotFoundException {
		Bundle extras = data.getExtras();
		// A crop result without extras or without a bitmap ends as FileNotFoundException, the same
		// exception FileOutputStream throws, so a caller handles both with one catch.
		Bitmap bitmap = extras == null ? null : (Bitmap) extras.getParcelable("data");
		if (bitmap == null) {
			throw new FileNotFoundException("no cropped image");
		}
		// Quality is 100 divided by the ratio, floored at 1: ratio 1 gives 100, 3 gives 33, 200
		// gives 0 raised to 1; a zero or negative ratio is treated as 1.
		int quality = Math.max(1, 100 / Math.max(1, ratio));
		FileOutputStream out = new FileOutputStream(path);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		} finally {
			// A failure on close is ignored, so the method throws only FileNotFoundException.
			try {
				out.close();
			} catch (IOException e) {
				// nothing more to write
			}
		}
	}

	public static void saveCropped(Intent data, int ratio, String path) throws FileNotFoundException {
		saveCrop(data, ratio, path);
	}
}
