/*
 * Reads and writes every app setting as a key in one private SharedPreferences file, so all
 * screens share one store. Each setting has a getter that returns a default for a key never
 * written, and setters that go through putString, putInt or putBoolean. Many public methods are
 * other names for one getter or setter and share its key, so a value written under one name is
 * read under all the others. clearAll empties the file, after which every getter returns its
 * default again.
 */
package com.garberia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (one preferences file). Each setting has one key, whatever name a
 * screen reads or writes it by. memberId is stored as an int.
 */
public final class DisplayUtil {
	/**
	 * All settings live in this one file; renaming it would leave the values already saved in the
	 * old file unread.
	 */
	private static final String FILE = "user_setting";

	/**
	 * These key texts are what is stored on disk; changing one makes existing installs fall back
	 * to that setting's default.
	 */
	private static final String MEMBER_ID = "memberId";
	private static final String CLIENT_KEY = "clientKey";
	private static final String USER_NAME = "userName";
	private static final String LOGGED_IN = "isLogin";
	/** Fever threshold, as the text shown, in the saved unit. */
	private static final String TEMPERATURE = "temperature";
	private static final String UNIT = "unit";
	private static final String REMINDER = "reminder";
	private static final String ALERT_MODE = "alertMode";
	private static final String SOUND = "sound";
	private static final String VIBRATE = "vibrate";
	private static final String SLEEP = "sleep";
	private static final String EMAIL_ON = "emailOn";
	private static final String EMAIL = "email";
	private static final String SMS_PHONE = "smsPhone";
	private static final String FAMILY_INDEX = "familyIndex";
	private static final String NOTICE_MODE = "noticeMode";
	private static final String BRAND = "brand";
	private static final String DEVICE_TYPE = "deviceType";
	private static final String EVENT_SYNC_DATE = "eventSyncDate";
	private static final String EVENT_TIMESTAMP = "eventTimestamp";
	private static final String TEMP_SYNC_DATE = "tempSyncDate";
	private static final String TEMP_TIMESTAMP = "tempTimestamp";

	/**
	 * Returned by getSavedTemperature until a threshold is saved; it is Celsius text, matching
	 * DEFAULT_UNIT.
	 */
	private static final String DEFAULT_TEMPERATURE = "38.5";
	private static final String DEFAULT_UNIT = "℃";
	/** Before the first sync everything counts as new. */
	private static final String NEVER_SYNCED = "1970-01-01 00:00:00";
	/**
	 * Default for both server timestamps until one has been saved.
	 */
	private static final String NO_TIMESTAMP = "0";

	/** Integer settings read through getSetting; index 1 is the height unit (0 = cm). */
	public static final String[] settingKeys = { "weightUnit", "heightUnit" };

	/**
	 * Every read and write opens the file by name; the platform hands back the same instance for
	 * the same name, so repeated calls are cheap.
	 */
	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	private static void putString(Context context, String key, String value) {
		// commit writes to disk before returning, so a getter called right afterwards sees the new
		// value.
		getPreferences(context).edit().putString(key, value).commit();
	}

	private static void putInt(Context context, String key, int value) {
		getPreferences(context).edit().putInt(key, value).commit();
	}

	private static void putBoolean(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static void clearAll(Context context) {
		// Removes every key, login and sync markers included; afterwards getMemberId gives -1,
		// isLoggedIn false and both sync dates NEVER_SYNCED, so the next sync treats all data as
		// new.
		getPreferences(context).edit().clear().commit();
	}

	public static int getSetting(Context context, String key) {
		// Returns 0 for a key never written, so heightUnit reads as cm before any choice; the key
		// must hold an int or getInt throws ClassCastException.
		return getPreferences(context).getInt(key, 0);
	}

	// Login

	public static int getMemberId(Context context) {
		// -1 means no member is saved, as on first start or after clearAll.
		return getPreferences(context).getInt(MEMBER_ID, -1);
	}

	public static void saveUserId(Context context, int memberId) {
		putInt(context, MEMBER_ID, memberId);
	}

	public static void saveUserId(Context context, String memberId) {
		// Integer.parseInt throws NumberFormatException for null or non-numeric text: "42" stores
		// 42, while "4a" stores nothing and throws.
		saveUserId(context, Integer.parseInt(memberId));
	}

	public static void saveMemberId(Context context, String memberId) {
		// Writes the same key as saveUserId, so getMemberId returns what is set here.
		saveUserId(context, Integer.parseInt(memberId));
	}

	public static String getClientKey(Context context) {
		// null until a client key has been saved.
		return getPreferences(context).getString(CLIENT_KEY, null);
	}

	public static void saveClientKey(Context context, String clientKey) {
		putString(context, CLIENT_KEY, clientKey);
	}

	public static void saveUsername(Context context, String userName) {
		putString(context, USER_NAME, userName);
	}

	public static boolean isLoggedIn(Context context) {
		// false until setLoggedIn(true) or setLoginState(true), which write this same key.
		return getPreferences(context).getBoolean(LOGGED_IN, false);
	}

	public static void setLoggedIn(Context context, boolean loggedIn) {
		putBoolean(context, LOGGED_IN, loggedIn);
	}

	public static void setLoginState(Context context, boolean loggedIn) {
		setLoggedIn(context, loggedIn);
	}

	// Fever threshold

	public static String getSavedTemperature(Context context) {
		// Kept as text and returned as text, "38.5" before anything is saved; callers parse it
		// themselves.
		return getPreferences(context).getString(TEMPERATURE, DEFAULT_TEMPERATURE);
	}

	public static void saveTemperature(Context context, String temperature) {
		// The caller must pass the threshold in the current unit; saveUnit never converts a
		// threshold already saved.
		putString(context, TEMPERATURE, temperature);
	}

	public static String getNormalTemperature(Context context) {
		// getNormalTemperature, getTargetTemp and all the setters below share the TEMPERATURE key,
		// so they read and write one value.
		return getSavedTemperature(context);
	}

	public static void setNormalTemperature(Context context, String temperature) {
		saveTemperature(context, temperature);
	}

	public static String getTargetTemp(Context context) {
		return getSavedTemperature(context);
	}

	public static void setTargetTemp(Context context, String temperature) {
		saveTemperature(context, temperature);
	}

	public static void setFeverThreshold(Context context, String temperature) {
		saveTemperature(context, temperature);
	}

	// Temperature unit, "℃" or "°F"

	public static String getUnit(Context context) {
		// Defaults to ℃, which matches the Celsius default threshold.
		return getPreferences(context).getString(UNIT, DEFAULT_UNIT);
	}

	public static String getTempUnit(Context context) {
		return getUnit(context);
	}

	public static String getTemperatureUnit(Context context) {
		return getUnit(context);
	}

	public static String getUnitSymbol(Context context) {
		return getUnit(context);
	}

	public static void saveUnit(Context context, String unit) {
		// Any text is accepted, and the getters hand back exactly the text saved.
		putString(context, UNIT, unit);
	}

	public static void setTempUnit(Context context, String unit) {
		saveUnit(context, unit);
	}

	// Fever alarm

	public static boolean isReminderOn(Context context) {
		// Reminder and sound default to on; vibrate, sleep and e-mail default to off.
		return getPreferences(context).getBoolean(REMINDER, true);
	}

	public static void setReminderOn(Context context, boolean on) {
		putBoolean(context, REMINDER, on);
	}

	public static int getAlertMode(Context context) {
		// Returns 0 when no alert mode has been written.
		return getPreferences(context).getInt(ALERT_MODE, 0);
	}

	public static boolean isSoundOn(Context context) {
		return getPreferences(context).getBoolean(SOUND, true);
	}

	public static boolean isVibrateOn(Context context) {
		return getPreferences(context).getBoolean(VIBRATE, false);
	}

	public static boolean isVibrateEnabled(Context context) {
		// Same VIBRATE key as isVibrateOn and setVibrateOn.
		return isVibrateOn(context);
	}

	public static void setVibrateOn(Context context, boolean on) {
		putBoolean(context, VIBRATE, on);
	}

	public static void setVibrateEnabled(Context context, boolean on) {
		setVibrateOn(context, on);
	}

	public static boolean isSleepOn(Context context) {
		return getPreferences(context).getBoolean(SLEEP, false);
	}

	public static void setSleepEnabled(Context context, boolean on) {
		putBoolean(context, SLEEP, on);
	}

	// Notices

	public static boolean isEmailOn(Context context) {
		return getPreferences(context).getBoolean(EMAIL_ON, false);
	}

	public static void setEmailOn(Context context, boolean on) {
		putBoolean(context, EMAIL_ON, on);
	}

	public static void setEmailEnabled(Context context, boolean on) {
		setEmailOn(context, on);
	}

	public static String getEmail(Context context) {
		// Returns empty text rather than null when no address is saved, so callers can test
		// isEmpty().
		return getPreferences(context).getString(EMAIL, "");
	}

	public static void saveEmailNotice(Context context, String email) {
		putString(context, EMAIL, email);
	}

	public static String getSmsPhone(Context context) {
		// Empty text rather than null until a phone number is saved.
		return getPreferences(context).getString(SMS_PHONE, "");
	}

	public static void setSmsPhone(Context context, String phone) {
		putString(context, SMS_PHONE, phone);
	}

	public static int getNoticeMode(Context context) {
		// Returns 0 when no notice mode has been written.
		return getPreferences(context).getInt(NOTICE_MODE, 0);
	}

	// Selected family member: an index into the family list, -1 for none

	public static int getFamilyIndex(Context context) {
		// -1 means nothing is selected, so callers must check for it before indexing the family
		// list.
		return getPreferences(context).getInt(FAMILY_INDEX, -1);
	}

	public static void setSelectedFamilyIndex(Context context, int index) {
		putInt(context, FAMILY_INDEX, index);
	}

	public static void selectFamily(Context context, int index) {
		setSelectedFamilyIndex(context, index);
	}

	public static int getSelectedFamily(Context context) {
		// getSelectedFamily, getSelectedFamilyIndex and getSelectedIndex all return this same
		// stored index.
		return getFamilyIndex(context);
	}

	public static int getSelectedFamilyIndex(Context context) {
		return getFamilyIndex(context);
	}

	public static int getSelectedIndex(Context context) {
		return getFamilyIndex(context);
	}

	// Brand and device

	/** 1 and 2 pick the brand specific texts; 0 is neutral. */
	public static int getBrandState(Context context) {
		return getPreferences(context).getInt(BRAND, 0);
	}

	public static int getBiolight(Context context) {
		// Same BRAND value as getBrandState.
		return getBrandState(context);
	}

	/** The thermometer type saved when one connects (DeviceSettings); 0 before any has. */
	public static int getDisplayType(Context context) {
		return getPreferences(context).getInt(DEVICE_TYPE, 0);
	}

	/**
	 * Package-private, so code outside this package writes the type only through
	 * DeviceSettings.saveDeviceType.
	 */
	static void saveDisplayType(Context context, int type) {
		putInt(context, DEVICE_TYPE, type);
	}

	public static boolean isDeviceBound(Context context) {
		// Any nonzero type counts as bound: type 2 gives true, and after clearAll the result is
		// false again.
		return getDisplayType(context) != 0;
	}

	// Sync markers: the date of the last sync and the server's timestamp

	public static String getEventSyncDate(Context context) {
		return getPreferences(context).getString(EVENT_SYNC_DATE, NEVER_SYNCED);
	}

	public static void setEventSyncDate(Context context, String date) {
		putString(context, EVENT_SYNC_DATE, date);
	}

	public static void setLastEventSyncDate(Context context, String date) {
		setEventSyncDate(context, date);
	}

	public static String getEventTimestamp(Context context) {
		// The server's timestamp is stored as text and never parsed here; it stays "0" until one
		// is saved.
		return getPreferences(context).getString(EVENT_TIMESTAMP, NO_TIMESTAMP);
	}

	public static void setEventTimestamp(Context context, String timestamp) {
		putString(context, EVENT_TIMESTAMP, timestamp);
	}

	public static void setLastEventTimestamp(Context context, String timestamp) {
		setEventTimestamp(context, timestamp);
	}

	public static String getTempSyncDate(Context context) {
		// Temperature records keep their own date and timestamp keys, apart from events, so saving
		// one kind's markers leaves the other's alone.
		return getPreferences(context).getString(TEMP_SYNC_DATE, NEVER_SYNCED);
	}

	public static void setTempSyncDate(Context context, String date) {
		putString(context, TEMP_SYNC_DATE, date);
	}

	public static void setLastTempSyncDate(Context context, String date) {
		setTempSyncDate(context, date);
	}

	public static String getTempTimestamp(Context context) {
		return getPreferences(context).getString(TEMP_TIMESTAMP, NO_TIMESTAMP);
	}

	public static void setTempTimestamp(Context context, String timestamp) {
		putString(context, TEMP_TIMESTAMP, timestamp);
	}

	public static void setLastTempTimestamp(Context context, String timestamp) {
		setTempTimestamp(context, timestamp);
	}
}
