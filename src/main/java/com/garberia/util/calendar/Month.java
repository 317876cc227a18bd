/*
 * Gives each month an English name; ordinal() lines up with java.util.Calendar's zero-based MONTH
 * field, so MARCH is 2.
 */
package com.garberia.util.calendar;

/** The twelve months, in calendar order (ordinal 0 is January), with their English names. */
public enum Month {
	JANUARY("January"), FEBRUARY("February"), MARCH("March"), APRIL("April"), MAY("May"), JUNE("June"),
	JULY("July"), AUGUST("August"), SEPTEMBER("September"), OCTOBER("October"), NOVEMBER("November"),
	DECEMBER("December");

	public final String displayName;

	Month(String displayName) {
		this.displayName = displayName;
	}
}
