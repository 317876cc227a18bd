/*
 * Static accessors that pass each call straight to the Config in config, so the records screens
 * share one event, family list and notify handler.
 */
package com.garberia.temperature.record;

import android.os.Handler;

import com.garberia.util.config.Config;
import com.garberia.util.entity.BT_Event;

import java.util.List;

/**
 * Written for this project from its callers: static access, for the records screens, to the shared
 * state that the application (Config) keeps. RecordMainActivity sets config in onCreate, before
 * any other use.
 */
final class RecordDataHolder {
	static Config config;

	/**
	 * Private constructor: the class is used only through its statics.
	 */
	private RecordDataHolder() {
	}

	/** The event being added, handed from RecordMainActivity to AddEventTimeMainActivity. */
	static void setEvent(BT_Event event) {
		// Every method dereferences config, so calling one before it is assigned throws
		// NullPointerException.
		config.setEvent(event);
	}

	static BT_Event getEvent() {
		return config.getEvent();
	}

	static List getFamilies() {
		return config.getFamilies();
	}

	/** The day cells (RecordState, MonthAdapter) send their messages to this handler. */
	static void setRecordHandler(Handler handler) {
		config.setNotifyHandler(handler);
	}
}
