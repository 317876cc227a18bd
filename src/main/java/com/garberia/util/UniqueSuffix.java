package com.garberia.util;

/** A unique photo file name ending: a timestamp name from UniqueIds with ".jpg". */
public final class UniqueSuffix {

	public static String next() {
		return UniqueIds.generateTimestampName() + ".jpg";
	}
}
