/*
 * Builds the JSON strings sent as "data" in sync requests and hands the sync tasks to
 * ThreadStarter. The temperature payload lists the readings found for the last temperature sync
 * date under "temp". The event payloads list either one given event or those found for the last
 * event sync date under "temp_event". Each payload carries the timestamp stored from the previous
 * server reply. retryCount is shared by every TempSyncTask run to cap its restarts.
 */
package com.garberia.util.sync;

import android.content.Context;
import android.os.Handler;

import com.garberia.util.DisplayUtil;
import com.garberia.util.ThreadStarter;
import com.garberia.util.config.Config;
import com.garberia.util.dao.impl.EventDaoImpl;
import com.garberia.util.dao.impl.TempDaoImpl;
import com.garberia.util.entity.BT_Event;
import com.garberia.util.entity.Temp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 同步JSON包体&重试控制
 */
public final class SyncPayloads {
	/**
	 * Shared across threads. TempSyncTask raises it on each restart and sets it back to 0 on
	 * success, on any exception, or once it reaches 5.
	 */
	public static AtomicInteger retryCount = new AtomicInteger(0);

	public static String buildTempSyncJson(Context context) {
		TempDaoImpl tempDao = new TempDaoImpl(context);

		// Readings are chosen by the DAO's findByDate using the date stored at the last successful
		// temperature sync.
		List<Temp> list = tempDao.findByDate(DisplayUtil.getTempSyncDate(context));

		JSONArray temps = new JSONArray();
		for (Temp temp : list) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("temp_id", temp.getTempId());
			map.put("family_id", temp.getFamilyID());
			map.put("part", temp.getPart());
			map.put("temp", temp.getTemp());
			map.put("record_date", temp.getRecordDate());
			map.put("created_date", temp.getCreatedDate());
			map.put("updated_date", temp.getUpdatedDate());
			// Only 1 becomes true; 0 or any other value is sent as false.
			map.put("is_deleted", temp.getIsDeleted() == 1 ? true : false);
			JSONObject json = new JSONObject(map);
			temps.put(json);
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("timestamp", DisplayUtil.getTempTimestamp(context));
		map.put("temp", temps);

		// The result has the shape {"timestamp": ..., "temp": [...]}, and an empty list still
		// sends an empty array.
		JSONObject json = new JSONObject(map);
		return json.toString();
	}

	/**
	 * The single event goes into a one-element temp_event array, so the server gets the same shape
	 * as from buildAllEventSyncJson.
	 */
	public static String buildEventSyncJson(Context context, BT_Event bt_event) {

		JSONArray tempEvent = new JSONArray();
		Map<String, Object> temp = new HashMap<String, Object>();
		temp.put("temp_event_id", bt_event.getTempEventId());
		temp.put("family_id", bt_event.getFamilyId());
		temp.put("temp_event", bt_event.getEventType());
		temp.put("record_date", bt_event.getRecordDate());
		temp.put("created_date", bt_event.getCreatedDate());
		temp.put("updated_date", bt_event.getUpdatedDate());
		temp.put("is_deleted", bt_event.getIsDeleted() == 1 ? true : false);
		JSONObject json = new JSONObject(temp);
		tempEvent.put(json);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("timestamp", DisplayUtil.getEventTimestamp(context));
		map.put("temp_event", tempEvent);
		JSONObject tempEventJson = new JSONObject(map);

		return tempEventJson.toString();
	}

	public static void startTempSync(final Handler handler, final Context context, final Config config) {
		Runnable tempRunnable = new TempSyncTask(context, config, handler);
		ThreadStarter.startThread(tempRunnable);
	}

	public static void startEventSync(final Handler handler, final Context context, final Config config, final BT_Event bt_event) {
		Runnable eventRunnable = new EventSyncTask(config, context, bt_event, handler);
		ThreadStarter.startThread(eventRunnable);
	}

	/**
	 * 实现所有事件表中需要提交过去的数据
	 * 
	 * @return json数据
	 */
	public static String buildAllEventSyncJson(Context context) {
		EventDaoImpl eventDao = new EventDaoImpl(context);
		// Events are chosen by findByDate using the date stored at the last successful event sync.
		List<BT_Event> tempEvents = eventDao.findByDate(DisplayUtil.getEventSyncDate(context));

		JSONArray tempEvent = new JSONArray();
		for (BT_Event bt_event : tempEvents) {
			Map<String, Object> temp = new HashMap<String, Object>();
			temp.put("temp_event_id", bt_event.getTempEventId());
			temp.put("family_id", bt_event.getFamilyId());
			temp.put("temp_event", bt_event.getEventType());
			temp.put("record_date", bt_event.getRecordDate());
			temp.put("created_date", bt_event.getCreatedDate());
			temp.put("updated_date", bt_event.getUpdatedDate());
			temp.put("is_deleted", bt_event.getIsDeleted() == 1 ? true : false);
			JSONObject json = new JSONObject(temp);
			tempEvent.put(json);
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("timestamp", DisplayUtil.getEventTimestamp(context));
		map.put("temp_event", tempEvent);
		JSONObject tempEventJson = new JSONObject(map);

		return tempEventJson.toString();
	}

	public static String buildEventData(Context context) {
		return buildAllEventSyncJson(context);
	}

	public static String buildTempData(Context context) {
		return buildTempSyncJson(context);
	}
}
