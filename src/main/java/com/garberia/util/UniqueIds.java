/*
 * Makes identifiers from the current local time in milliseconds plus a random suffix; calls in the
 * same millisecond differ only by that suffix.
 */
package com.garberia.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public final class UniqueIds {

	// 生成时间戳和随机数的组合名称，yyyyMMdd_HHmmssSSS_随机数
	public static String generateTimestampName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyyMMdd_HHmmssSSS");
		String str = simpleDateFormat.format(date);
		Random random = new Random();
		// nextInt(99999) gives 0 to 99998 without padding, so the suffix is one to five digits
		// long.
		int rannum = random.nextInt(99999);
		str = str + "_" + rannum;
		return str;
	}

	// 生成时间戳和随机数的组合编号，yyMMddHHmmssSSS+随机数
	public static String generateShortId() {
		java.text.DecimalFormat df = new java.text.DecimalFormat("#000");
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyMMddHHmmssSSS");
		String str = simpleDateFormat.format(date);
		Random random = new Random();
		// nextInt(999) gives 0 to 998, and the #000 pattern pads it to three digits, so 7 becomes
		// 007. The ids are therefore always 18 characters long.
		str = str + df.format(random.nextInt(999));
		return str;
	}

	public static String newId() {
		return generateShortId();
	}

	public static String generate() {
		return generateTimestampName();
	}
}
