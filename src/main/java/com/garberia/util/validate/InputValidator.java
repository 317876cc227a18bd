/*
 * isEmail trims the text and then needs all of it to match; isBlank forwards to
 * StringUtils.isEmpty.
 */
package com.garberia.util.validate;

import com.garberia.util.text.StringUtils;

import java.util.regex.Pattern;

/** Checks on form input. */
public final class InputValidator {
	private static final Pattern EMAIL = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text.trim()).matches();
	}

	public static boolean isBlank(String text) {
		return StringUtils.isEmpty(text);
	}
}
