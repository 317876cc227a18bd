/*
 * Reports a fixed schema version, 1, whatever context is passed.
 */
package com.garberia.util.db;

import android.content.Context;

/**
 * Version of the local database schema. The schema comes with the shipped Temperature.db, so
 * there is one version.
 */
public final class DatabaseVersion {
	private static final int VERSION = 1;

	public static int getVersion(Context context) {
		return VERSION;
	}
}
