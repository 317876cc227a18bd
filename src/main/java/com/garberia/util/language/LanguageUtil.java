/*
 * Reads the language of the current resource configuration, so the answer follows the device
 * setting at call time; only the code zh counts, whatever the country, and a null locale gives 2.
 */
package com.garberia.util.language;

import android.content.Context;

import java.util.Locale;

/**
 * The device's language: 1 for Chinese, 2 for any other (texts in English).
 */
public final class LanguageUtil {

	public static int getLanguage(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		if (locale != null && "zh".equals(locale.getLanguage())) {
			return 1;
		}
		return 2;
	}
}
