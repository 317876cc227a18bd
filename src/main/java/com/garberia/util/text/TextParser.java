/*
 * Each part is trimmed and parsed, so 36.50 split at a dot gives {36, 50} and 36.05 gives {36, 5};
 * a part that is not a number throws NumberFormatException.
 */
package com.garberia.util.text;

/** Splits text such as "36.50" or "08:30" at a separator into its numbers. */
public final class TextParser {

	public static int[] splitToInts(String text, String separator) {
		// Pattern.quote makes the separator literal; a bare dot would match every character.
		String[] parts = text.split(java.util.regex.Pattern.quote(separator));
		int[] numbers = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			numbers[i] = Integer.parseInt(parts[i].trim());
		}
		return numbers;
	}
}
