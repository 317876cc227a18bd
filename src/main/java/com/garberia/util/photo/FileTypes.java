/*
 * Forwards to ImageTypes.isImageFile, so a null file or a name without a dot gives false.
 */
package com.garberia.util.photo;

import com.garberia.util.image.ImageTypes;

import java.io.File;

/** ImageTypes under the name some callers use. */
public final class FileTypes {

	public static boolean matches(String[] extensions, File file) {
		return ImageTypes.isImageFile(extensions, file);
	}
}
