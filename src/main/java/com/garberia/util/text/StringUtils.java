/*
 * Both checks accept null: isEmpty treats it as empty, and hasSpecialChars as free of refused
 * characters.
 */
package com.garberia.util.text;

import java.util.regex.Pattern;

/** Small checks on text typed by the user. */
public final class StringUtils {
	/** Characters refused in a question: anything but letters, digits, spaces and common punctuation. */
	private static final Pattern SPECIAL = Pattern.compile("[^\\p{L}\\p{N}\\s,.!?;:'\"()\\-，。！？；：、“”‘’（）]");

	/** True for null, empty or only white space. */
	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	public static boolean hasSpecialChars(String text) {
		// find stops at the first refused character anywhere: hello! passes, hello# fails, an
		// emoji fails, and Chinese letters pass through \p{L}.
		return text != null && SPECIAL.matcher(text).find();
	}
}
