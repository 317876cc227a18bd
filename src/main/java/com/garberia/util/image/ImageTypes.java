/*
 * Compares the text after the last dot with each allowed extension, both lowercased under
 * Locale.US so the result does not depend on the device locale.
 */
package com.garberia.util.image;

import java.io.File;
import java.util.Locale;

/** Whether a file's extension is one of the given ones (case is ignored; a null file is not). */
public final class ImageTypes {

	public static boolean isImageFile(String[] extensions, File file) {
		if (file == null) {
			return false;
		}
		String name = file.getName();
		// The last dot wins, so photo.backup.JPG yields jpg; a trailing dot yields an empty
		// extension, which matches only an empty entry.
		int dot = name.lastIndexOf('.');
		if (dot < 0) {
			return false;
		}
		String extension = name.substring(dot + 1).toLowerCase(Locale.US);
		for (String allowed : extensions) {
			if (allowed.toLowerCase(Locale.US).equals(extension)) {
				return true;
			}
		}
		return false;
	}
}
