/*
 * Runs the two-step sync on a worker thread. Pending events go up first and the server's events
 * are saved one by one; their sync date and timestamp move only on err_code 0, and the outcome
 * never stops the second step. Pending readings go up next. On success the returned readings are
 * saved in one transaction on BtDatabaseHelper's static connection, the temperature sync date and
 * timestamp move, and retryCount is reset. A null or failed temperature response reruns the whole
 * task, events included, while retryCount is below 5.
 */
package com.garberia.util.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.garberia.util.DateUtils;
import com.garberia.util.DisplayUtil;
import com.garberia.util.MessageDispatcher;
import com.garberia.util.config.Config;
import com.garberia.util.dao.EventDao;
import com.garberia.util.dao.TempDao;
import com.garberia.util.dao.impl.EventDaoImpl;
import com.garberia.util.dao.impl.TempDaoImpl;
import com.garberia.util.db.BtDatabaseHelper;
import com.garberia.util.entity.BT_Event;
import com.garberia.util.entity.Temp;
import com.garberia.util.net.ApiClient;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uploads pending events and stores the server's events, then uploads temperatures and stores the
 * server's. what=1 means done and what=2 means an exception or a failure after the retries.
 */
final class TempSyncTask implements Runnable {
	private final Config config;
	private final Handler handler;
	private final Context context;

	TempSyncTask(Context context, Config config, Handler handler) {
		this.context = context;
		this.config = config;
		this.handler = handler;
	}

	@Override
	public final void run() {
		try {
			EventDao eventDao = new EventDaoImpl(context);
			HashMap<String, Object> eventPostParam = new HashMap<String, Object>();
			eventPostParam.put("clientKey", config.getAddress());
			eventPostParam.put("memberId", config.getType());
			eventPostParam.put("data", SyncPayloads.buildAllEventSyncJson(context));
			String jsonEventString = ApiClient.post("Sync", eventPostParam);
			// A null event reply or a nonzero err_code is passed over silently and the task goes
			// on to the readings.
			if (null != jsonEventString) {
				JSONObject jsonObject = new JSONObject(jsonEventString);

				if (jsonObject.getInt("err_code") == 0) {
					jsonObject = jsonObject.getJSONObject("data");
					JSONArray jsonArrayTemp = jsonObject.getJSONArray("temp_event");
					for (int i = 0; i < jsonArrayTemp.length(); i++) {
						BT_Event bt_Event = new BT_Event();
						JSONObject temp = jsonArrayTemp.getJSONObject(i);
						bt_Event.setTempEventId(temp.getString("temp_event_id"));
						bt_Event.setFamilyId(temp.getInt("family_id"));
						bt_Event.setEventType(temp.getInt("temp_event"));
						bt_Event.setRecordDate(DateUtils.parseDate(temp.getString("record_date")));
						bt_Event.setCreatedDate(DateUtils.parseDate(temp.getString("created_date")));
						bt_Event.setUpdatedDate(DateUtils.parseDate(temp.getString("updated_date")));
						bt_Event.setIsDeleted(temp.getBoolean("is_deleted") ? 1 : 0);
						eventDao.save(bt_Event);
					}
					// The event sync date is taken after the server's events are saved, with none
					// of the one-second margin the readings get.
					DisplayUtil.setEventSyncDate(context, DateUtils.getCurrentDateTime());
					DisplayUtil.setEventTimestamp(context, jsonObject.getString("timestamp"));
				}

			}

			// The next sync sends the readings stored from one second before this read-out on, so
			// none stored while this sync runs is left out.
			String readFrom = DateUtils.formatDateTime(new Date(System.currentTimeMillis() - 1000));
			HashMap<String, Object> postParam = new HashMap<String, Object>();
			postParam.put("clientKey", config.getAddress());
			postParam.put("memberId", config.getType());
			postParam.put("data", SyncPayloads.buildTempSyncJson(context));
			// postJson returns an already parsed object, unlike post in the event step.
			JSONObject returnObject = ApiClient.postJson("Sync", postParam);

			if (null != returnObject) {
				if (returnObject.getInt("err_code") == 0) {
					TempDao tempDao = new TempDaoImpl(context);
					returnObject = returnObject.getJSONObject("data");
					JSONArray jsonArrayTemp = returnObject.getJSONArray("temp");
					String timestamp = returnObject.getString("timestamp");

					// endTransaction in finally without setTransactionSuccessful rolls back what
					// was written on this connection within it. A malformed entry therefore keeps
					// these readings, and the dates below, from being stored, and its exception
					// reaches the outer catch.
					BtDatabaseHelper.getDatabase().beginTransaction();
					try {
						for (int i = 0; i < jsonArrayTemp.length(); i++) {
							Temp temp = new Temp();
							JSONObject tempObject = jsonArrayTemp.getJSONObject(i);
							temp.setTempId(tempObject.getString("temp_id"));
							temp.setFamilyID(tempObject.getInt("family_id"));
							// part is not read from the response, so saved readings keep whatever
							// part a new Temp has; the double is narrowed to the nearest float.
							temp.setTemp((float) tempObject.getDouble("temp"));
							temp.setRecordDate(DateUtils.parseDate(tempObject.getString("record_date")));
							temp.setCreatedDate(DateUtils.parseDate(tempObject.getString("created_date")));
							temp.setUpdatedDate(DateUtils.parseDate(tempObject.getString("updated_date")));
							temp.setIsDeleted(tempObject.getBoolean("is_deleted") ? 1 : 0);
							tempDao.save(temp);
						}

						BtDatabaseHelper.getDatabase().setTransactionSuccessful();
					} finally {
						BtDatabaseHelper.getDatabase().endTransaction();
					}

					// The stored sync date is readFrom, taken before the upload, not the moment of
					// success.
					String currentDateTime = readFrom;
					DisplayUtil.setTempSyncDate(context, currentDateTime);
					DisplayUtil.setTempTimestamp(context, timestamp);
					// The records tab rebuilds its list and flags from what came back.
					MessageDispatcher.send(18, config.getNotifyHandler(), null);
					// Setting the count back to 0 gives the next sync its full five restarts.
					SyncPayloads.retryCount.set(0);

					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);
				} else {
					// Restarts on a new thread while the shared count is below 5. Once it reaches
					// 5, the count starts again for the next sync and handler gets what=2.
					if (SyncPayloads.retryCount.get() < 5) {
						SyncPayloads.retryCount.getAndIncrement();
						// Each restart reruns both steps. Starting from 0, five failed replies
						// raise the count to 5 with a restart each, and the sixth failure resets
						// it and reports what=2, so there are six attempts in all.
						SyncPayloads.startTempSync(handler, context, config);
					} else {
						SyncPayloads.retryCount.set(0);
						handler.sendEmptyMessage(2);
					}
				}
			} else {
				// A null reply follows the same restart rule as a nonzero err_code.
				if (SyncPayloads.retryCount.get() < 5) {
					SyncPayloads.retryCount.getAndIncrement();
					SyncPayloads.startTempSync(handler, context, config);
				} else {
					SyncPayloads.retryCount.set(0);
					handler.sendEmptyMessage(2);
				}
			}
		} catch (Exception e) {
			// An exception resets the count and reports what=2 with no restart.
			SyncPayloads.retryCount.set(0);
			Message message = new Message();
			message.what = 2;
			handler.sendMessage(message);
		}
	}
}
