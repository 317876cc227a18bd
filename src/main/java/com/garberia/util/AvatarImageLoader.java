/*
 * Decodes avatar and photo files stored under StoragePaths.directory at a 73 dip target size, and
 * caches the results in static fields shared by all callers. askAvatars is a list aligned by index
 * with the ask history; it holds null where an entry has no avatar or its file could not be
 * decoded. familyAvatars is an array aligned with the family list. It is built once and reused
 * until reload is set, or until clearCache or recycleFamilyAvatars drops it.
 */
package com.garberia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.garberia.util.entity.AskDocHistoryDTO;
import com.garberia.util.entity.Family;
import com.garberia.util.image.BitmapDecoder;
import com.garberia.util.image.DisplayUtils;
import com.garberia.util.image.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AvatarImageLoader {

	public static Bitmap loadAvatarBitmap(Context context, String avatar) {
		Bitmap bitmap = null;

		// The avatar value is used as a file name inside the image directory and must not be null,
		// since File rejects a null child name.
		File file = new File(StoragePaths.directory, avatar);

		if (file.exists()) {
			int width = DisplayUtils.dipToPx(context, 73.0F);
			int height = DisplayUtils.dipToPx(context, 73.0F);
			int sampleSize = BitmapDecoder.calculateSampleSize(file.getPath(),
					width, height);
			// Any decoding failure is printed and leaves the result null, as does a missing file.
			try {
				bitmap = BitmapDecoder.decodeFile(file.getPath(), sampleSize);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return bitmap;
	}

	public static List<BitmapDrawable> askAvatars = null;
	public static boolean reload = false;

	public static List loadAskAvatars(Context context,
			List<AskDocHistoryDTO> asks) {
		if (askAvatars == null) {
			askAvatars = new ArrayList();
		}

		// Empties the shared list in place, so a caller still holding the returned list sees it
		// refilled.
		askAvatars.removeAll(askAvatars);
		for (int i = 0; i < asks.size(); i++) {
			if (asks.get(i).getAsk_avatar() != null) {
				Bitmap bitmap = loadAvatarBitmap(context,
						asks.get(i).getAsk_avatar());

				if (bitmap != null) {
					askAvatars.add(new BitmapDrawable(bitmap));
				} else {
					askAvatars.add(null);
				}
			} else {
				askAvatars.add(null);
			}
		}

		// This also clears reload, so a following loadFamilyAvatars keeps its cached array.
		reload = false;

		return askAvatars;
	}

	public static List loadAskAvatar(Context context,
			List<AskDocHistoryDTO> asks, int index) {
		if (askAvatars == null) {
			askAvatars = new ArrayList();
		}

		// Pads the list with nulls up to the ask count so that set(index) stays in range. For
		// example, 2 cached entries and 5 asks add 3 nulls. An index past the ask list still
		// throws from asks.get.
		for (int i = askAvatars.size(); i < asks.size(); i++) {
			askAvatars.add(null);
		}

		// When the ask has no avatar, the slot keeps whatever it held before.
		if (asks.get(index).getAsk_avatar() != null) {
			Bitmap bitmap = loadAvatarBitmap(context,
					asks.get(index).getAsk_avatar());
			if (bitmap != null)
				askAvatars.set(index, new BitmapDrawable(bitmap));
			else {
				askAvatars.set(index, null);
			}
		}

		return askAvatars;
	}

	public static BitmapDrawable[] familyAvatars = null;

	public static BitmapDrawable[] loadFamilyAvatars(Context context,
			List<Family> families) {
		if ((familyAvatars == null) || (reload)) {
			// Entries whose avatar fails to load stay null.
			familyAvatars = new BitmapDrawable[families.size()];

			for (int i = 0; i < families.size(); i++) {
				Bitmap bitmap = loadAvatarBitmap(context,
						families.get(i).getAvatar());

				if (bitmap != null) {
					familyAvatars[i] = new BitmapDrawable(bitmap);
				}
			}

			reload = false;

			return familyAvatars;
		}

		return familyAvatars;
	}

	public static void recycleFamilyAvatars() {
		if (familyAvatars != null) {
			for (int i = 0; i < familyAvatars.length; i++) {
				if (familyAvatars[i] != null) {
					Bitmap bitmap = familyAvatars[i].getBitmap();

					if (bitmap != null) {
						// Recycling frees the pixel memory, so drawables from this array must not
						// be drawn afterwards.
						bitmap.recycle();
					}
				}
			}

			familyAvatars = null;
		}
	}

	/**
	 * 根据名字加载头像
	 */
	public static Bitmap loadAvatarByName(Context context, String avatar) {
		Bitmap bitmap = null;
		
		// Only the part after the last slash names the file; for example, a/b/c.png looks up
		// c.png. A value without a slash is used whole.
		String[] temp = avatar.split("/");
		String uidName = temp[temp.length-1];
		
		File file = new File(StoragePaths.directory, uidName);

		if (file.exists()) {
			int width = DisplayUtils.dipToPx(context, 73.0F);
			int height = DisplayUtils.dipToPx(context, 73.0F);
			int sampleSize = BitmapDecoder.calculateSampleSize(file.getPath(),
					width, height);
			try {
				bitmap = BitmapDecoder.decodeFile(file.getPath(), sampleSize);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return bitmap;
	}
	public static Bitmap loadPhotoByName(Context context, String avatar) {
		Bitmap bitmap = null;
		
		String[] temp = avatar.split("/");
		String uidName = temp[temp.length-1];
		
		File file = new File(StoragePaths.directory, uidName);

		if (file.exists()) {
			int width = DisplayUtils.dipToPx(context, 73.0F);
			int height = DisplayUtils.dipToPx(context, 73.0F);
			int sampleSize = BitmapDecoder.calculateSampleSize(file.getPath(),
					width, height);
			try {
				bitmap = BitmapDecoder.decodeFile(file.getPath(), sampleSize);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Log.v("test", "是否存在照片？？"+bitmap);
		return bitmap;
	}

	public static BitmapDrawable[] loadAvatars(Context context, List<Family> families) {
		return loadFamilyAvatars(context, families);
	}

	/** Drops every cached avatar, the family ones and the ask ones. */
	public static void clearCache() {
		recycleFamilyAvatars();
		askAvatars = null;
	}
}
