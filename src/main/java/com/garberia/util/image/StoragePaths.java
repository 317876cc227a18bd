/*
 * Holds the photo folder as static state shared by every subclass and wraps the camera, gallery
 * and result handling around it. A screen calls openCamera or openGallery, receives the answer in
 * onActivityResult under REQUEST_CAMERA or REQUEST_GALLERY, turns a gallery result into a Uri with
 * getResultUri and into a file path with getPathFromUri, and can shrink an image with scaleDown.
 * takePhoto, getPickedUri and getPath only forward. The constructor is protected so same-named
 * classes in other packages can extend this one and expose the same statics.
 */
package com.garberia.util.image;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The one folder for photos (avatars taken, picked, cropped or downloaded, and question
 * attachments), and the camera and gallery requests that fill it. Request codes: 0 camera,
 * 1 gallery, 2 crop.
 */
public class StoragePaths {
	/**
	 * Resolved once, when the class loads, on the device's external storage; directory and
	 * basePath name the same folder.
	 */
	public static final File photoDir = new File(Environment.getExternalStorageDirectory(), "garberia_temperature");
	public static final File directory = photoDir;
	public static final String basePath = photoDir.getPath();

	public static final int REQUEST_CAMERA = 0;
	public static final int REQUEST_GALLERY = 1;

	static {
		// Created at class load so paths built from photoDir can be written at once; mkdirs does
		// nothing when the folder already exists.
		photoDir.mkdirs();
	}

	protected StoragePaths() {
	}

	/** Starts the camera, which writes the picture to photoDir/fileName. */
	public static void openCamera(Activity activity, String fileName) {
		// Made again here in case the folder was removed after class load, since the camera writes
		// into it directly.
		photoDir.mkdirs();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT makes the camera save the full picture at this file, so after a camera
		// result the caller reads the picture from photoDir/fileName.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoDir, fileName)));
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	public static void takePhoto(Activity activity, String fileName) {
		openCamera(activity, fileName);
	}

	/** Lets the user pick an image from the gallery. */
	public static void openGallery(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, REQUEST_GALLERY);
	}

	/** The picked image's Uri, or null when the request was cancelled or returned none. */
	public static Uri getResultUri(int resultCode, Intent data) {
		// A cancel and a missing intent both map to null, so callers need one check.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return null;
		}
		return data.getData();
	}

	public static Uri getPickedUri(int resultCode, Intent data) {
		return getResultUri(resultCode, data);
	}

	/** The file path behind a picked image's Uri. */
	public static String getPathFromUri(Uri uri, Activity activity) {
		// file: Uris already hold the path; any other Uri, such as a content: Uri from the
		// gallery, is asked for the MediaStore DATA column.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
		if (cursor != null) {
			try {
				// An empty cursor or a null DATA value falls through to uri.getPath() as the last
				// resort.
				if (cursor.moveToFirst()) {
					String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
					if (path != null) {
						return path;
					}
				}
			} finally {
				// Closed in finally so the cursor is released even when getColumnIndexOrThrow
				// throws for a provider without that column.
				cursor.close();
			}
		}
		return uri.getPath();
	}

	public static String getPath(Uri uri, Activity activity) {
		return getPathFromUri(uri, activity);
	}

	/** The image read with the given sample size (2 = half width and height), as JPEG bytes. */
	public static InputStream scaleDown(InputStream in, int sampleSize) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Sample size 2 halves width and height, so a 3000x2000 image decodes to 1500x1000; 1
		// keeps full size.
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		if (bitmap == null) {
			throw new IOException("not an image");
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Re-encoded at quality 100 into memory, then the bitmap is recycled because only the
		// bytes are kept; the returned stream is new, and closing the input stays with the caller.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		bitmap.recycle();
		return new ByteArrayInputStream(out.toByteArray());
	}
}
