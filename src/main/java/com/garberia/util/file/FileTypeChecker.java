/*
 * Forwards to ImageTypes.isImageFile unchanged, so a null file or a name without a dot gives
 * false.
 */
package com.garberia.util.file;

import com.garberia.util.image.ImageTypes;

import java.io.File;

/** ImageTypes under the name some callers use. */
public final class FileTypeChecker {

	public static boolean isAllowedType(String[] extensions, File file) {
		return ImageTypes.isImageFile(extensions, file);
	}
}
