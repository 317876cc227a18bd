/*
 * Computes a whole-year age by splitting the current date text and the birthday text on dashes and
 * comparing year, month and day as numbers, taking one year off when this year's birthday is still
 * ahead.
 */
package com.garberia.util;

public final class AgeCalculator {

	/**
	 * Age in whole years of someone born on birthday ("yyyy-MM-dd"), counted to today. For today
	 * 2024-03-01 against 2000-05-10, 2024-2000 = 24 and the later month takes one off, giving 23.
	 * Parse failures and negative results return 1.
	 */
	public static int getAge(final String birthday) {
		int difference = 0;

		try {
			String today = DateUtils.now();
			// Only the text before the first space is compared.
			String[] dateAndTime = today.split(" ");
			String[] todayParts = dateAndTime[0].split("-");
			// A birthday without three dash-separated parts, or with a time after the day, fails
			// to parse here and gives 1.
			String[] birthdayParts = birthday.split("-");

			difference = Integer.valueOf(todayParts[0]).intValue()
					- Integer.valueOf(birthdayParts[0]).intValue();

			if (Integer.valueOf(todayParts[1]).intValue() < Integer
					.valueOf(birthdayParts[1]).intValue()) {
				--difference;
			} else if (Integer.valueOf(todayParts[1]) == Integer
					.valueOf(birthdayParts[1])
					&& Integer.valueOf(todayParts[2]).intValue() < Integer
							.valueOf(birthdayParts[2]).intValue()) {
				--difference;
			}
		} catch (Exception e) {
			difference = 1;
		}

		// A birthday later in the current year gives 0 - 1 = -1, which is returned as 1; a
		// birthday earlier in the current year gives 0, which is kept.
		if (difference < 0) {
			difference = 1;
		}

		return difference;
	}
}
