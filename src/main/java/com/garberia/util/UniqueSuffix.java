/*
 * Each call returns a fresh timestamp-based name from UniqueIds.
 */
package com.garberia.util;

/** A unique photo file name part: a timestamp name from UniqueIds. */
public final class UniqueSuffix {

	public static String next() {
		return UniqueIds.generateTimestampName();
	}
}
