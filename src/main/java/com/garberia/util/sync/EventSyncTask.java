/*
 * Uploads one event on a worker thread and stores what the server sends back. run posts the event
 * with the config's address and type as clientKey and memberId. On err_code 0 it saves the
 * server's events and then the uploaded one, records the sync time and the server timestamp,
 * clears the config's pending event and sends what=1 to handler. A null response, another err_code
 * or any exception sends what=2, and unlike TempSyncTask nothing is retried.
 */
package com.garberia.util.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.garberia.util.DateUtils;
import com.garberia.util.DisplayUtil;
import com.garberia.util.config.Config;
import com.garberia.util.dao.EventDao;
import com.garberia.util.dao.impl.EventDaoImpl;
import com.garberia.util.entity.BT_Event;
import com.garberia.util.net.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class EventSyncTask implements Runnable {
	private final Config config;
	private final Context context;
	private final Handler handler;
	/**
	 * This is both the payload sent and the record saved locally once the server accepts it.
	 */
	private final BT_Event bt_event;

	EventSyncTask(Config config, Context context, BT_Event bt_event, Handler handler) {
		this.config = config;
		this.context = context;
		this.bt_event = bt_event;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			HashMap<String, Object> postParam = new HashMap<String, Object>();
			postParam.put("clientKey", config.getAddress());
			postParam.put("memberId", config.getType());
			postParam.put("data", SyncPayloads.buildEventSyncJson(context, bt_event));
			String jsonString = ApiClient.post("Sync", postParam);

			if (null != jsonString) {
				JSONObject jsonObject = new JSONObject(jsonString);
				// 成功
				if (jsonObject.getInt("err_code") == 0) {
					jsonObject = jsonObject.getJSONObject("data");
					JSONArray jsonArrayTemp = jsonObject.getJSONArray("temp_event");
					String timestamp = jsonObject.getString("timestamp");
					List<BT_Event> bt_EventList = new ArrayList<BT_Event>();
					// All entries are parsed before anything is saved, so a malformed entry aborts
					// with what=2 before the DAO writes anything.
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
						bt_EventList.add(bt_Event);
					}
					EventDao eventDao = new EventDaoImpl(context);
					eventDao.saveAll(bt_EventList);
					eventDao.save(bt_event);

					DisplayUtil.setEventSyncDate(context, DateUtils.getCurrentDateTime());
					DisplayUtil.setEventTimestamp(context, timestamp);
					// The pending event is cleared only on this success path, so it stays set
					// after any failure.
					config.setEvent(null);
					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);
					bt_EventList.clear();
				} else {
					Message message = new Message();
					message.what = 2;
					handler.sendMessage(message);
				}
			} else {
				Message message = new Message();
				message.what = 2;
				handler.sendMessage(message);
			}
		} catch (Exception e) {
			Message message = new Message();
			message.what = 2;
			handler.sendMessage(message);
		}

	}
}
