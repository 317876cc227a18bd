/*
 * Builds the app's database folder path under the device's data directory, ending with a slash.
 */
package com.garberia.util.db;

import android.os.Environment;

public final class DatabasePaths {
	/**
	 * 手机上数据库的路径。
	 */
	public static final String databasePath = Environment.getDataDirectory().getAbsolutePath() + "/data/com.garberia.temperature/databases/";
}
