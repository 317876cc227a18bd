/*
 * Forwards to AlarmScheduler.parseIntList unchanged; being package-private, it can be called only
 * from this package.
 */
package com.garberia.util.service;

import java.util.ArrayList;

/**
 * SnoozeAlarmListener's name for AlarmScheduler.parseIntList.
 */
final class IntListParser {
	private IntListParser() {
	}

	static ArrayList parseIntList(String[] values) {
		return AlarmScheduler.parseIntList(values);
	}
}
