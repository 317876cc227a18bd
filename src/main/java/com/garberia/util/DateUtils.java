/*
 * Converts between Date, Calendar and the two text forms through one private reader that tries
 * three patterns in turn. Unreadable input is handed back unchanged, or replaced by now where a
 * Calendar is wanted. Several public methods are plain aliases of others.
 */
package com.garberia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the database and the server keep them: "yyyy-MM-dd HH:mm:ss" for a moment, "yyyy-MM-dd"
 * for a day.
 */
public final class DateUtils {
	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
	private static final String DAY = "yyyy-MM-dd";

	private static SimpleDateFormat format(String pattern) {
		// A fresh formatter on each call keeps threads from sharing a SimpleDateFormat, which is
		// not thread-safe. Locale.US keeps digits and separators in ASCII on every device.
		return new SimpleDateFormat(pattern, Locale.US);
	}

	/**
	 * Reads a date written as "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" (a "T"
	 * between day and time is accepted too). Unreadable text gives null.
	 */
	private static Date read(String text) {
		if (text == null) {
			return null;
		}
		// Every "T" becomes a space, so a text in the "yyyy-MM-ddTHH:mm" form reads like the
		// spaced form.
		String s = text.trim().replace('T', ' ');
		String[] patterns = { DATE_TIME, "yyyy-MM-dd HH:mm", DAY };
		// Patterns run from longest to shortest, so a day-only text fails the first two and is
		// read by the third. parse ignores any text left after a match, so trailing fractions of a
		// second are dropped.
		for (String pattern : patterns) {
			try {
				return format(pattern).parse(s);
			} catch (ParseException e) {
				// try the next form
			}
		}
		return null;
	}

	/** Now, as "yyyy-MM-dd HH:mm:ss". */
	public static String now() {
		return formatDateTime(new Date());
	}

	public static String getCurrentDateTime() {
		return now();
	}

	public static String formatDateTime(Date date) {
		return format(DATE_TIME).format(date);
	}

	/** The day of date, as "yyyy-MM-dd". */
	public static String formatDay(Date date) {
		return format(DAY).format(date);
	}

	public static String formatDate(Date date) {
		return formatDay(date);
	}

	public static String toDateString(Date date) {
		return formatDay(date);
	}

	/** The day key ("yyyy-MM-dd") of a date text; text that cannot be read is returned as it is. */
	public static String toDayKey(String text) {
		Date date = read(text);
		// A full date-time text comes back as its day part alone, and a text that no pattern reads
		// comes back unchanged.
		return date == null ? text : formatDay(date);
	}

	public static String normalizeDate(String text) {
		return toDayKey(text);
	}

	/**
	 * A date text from the server or the database in the stored form "yyyy-MM-dd HH:mm:ss"; text
	 * that cannot be read is returned as it is.
	 */
	public static String parseDate(String text) {
		Date date = read(text);
		// A day-only text gains "00:00:00" as its time.
		return date == null ? text : formatDateTime(date);
	}

	/** A date text as a Calendar; unreadable text gives now. */
	public static Calendar parseCalendar(String text) {
		Calendar calendar = Calendar.getInstance();
		Date date = read(text);
		if (date != null) {
			calendar.setTime(date);
		}
		return calendar;
	}

	public static Calendar parseDay(String text) {
		return parseCalendar(text);
	}

	/** The first moment of the calendar's day, "yyyy-MM-dd 00:00:00". */
	public static String startOfDay(Calendar calendar) {
		return formatDay(calendar.getTime()) + " 00:00:00";
	}

	/** The last second of the calendar's day, "yyyy-MM-dd 23:59:59". */
	public static String endOfDay(Calendar calendar) {
		return formatDay(calendar.getTime()) + " 23:59:59";
	}

	/**
	 * First day (Monday) of the week offset weeks away from the week holding date.
	 */
	public static Calendar getMonthDays(int offset, Calendar date) {
		return weekStart(offset, date, Calendar.MONDAY);
	}

	/**
	 * First day (Sunday) of the week offset weeks away from the week holding date.
	 */
	public static Calendar toCalendarTitle(int offset, Calendar date) {
		return weekStart(offset, date, Calendar.SUNDAY);
	}

	private static Calendar weekStart(int offset, Calendar date, int firstDay) {
		// The calendar is cloned so the caller's copy is left unchanged; the time of day is
		// carried over as it was.
		Calendar calendar = (Calendar) date.clone();
		calendar.add(Calendar.DAY_OF_MONTH, offset * 7);
		// back counts days since the week's first day. A Wednesday (4) against Monday (2) gives 2,
		// and a Sunday (1) against Monday gives (1 - 2 + 7) % 7 = 6.
		int back = (calendar.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
		calendar.add(Calendar.DAY_OF_MONTH, -back);
		return calendar;
	}
}
