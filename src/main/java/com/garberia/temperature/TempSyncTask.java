/*
 * Sends local data to the Sync endpoint and stores what the server returns, in two phases that run
 * one after the other. The first phase sends built event data and saves the returned temp_event
 * rows through eventDao. The second phase sends built temperature data, saves the returned temp
 * rows through tempDao inside one transaction, then sends message 18 to the notify handler. Each
 * phase records its own sync date and server timestamp in DisplayUtil only after all of its rows
 * are saved.
 */
package com.garberia.temperature;

import com.garberia.util.DateUtils;
import com.garberia.util.DisplayUtil;
import com.garberia.util.MessageDispatcher;
import com.garberia.util.db.BtDatabaseHelper;
import com.garberia.util.entity.BT_Event;
import com.garberia.util.entity.Temp;
import com.garberia.util.net.ApiClient;
import com.garberia.util.sync.SyncPayloads;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class TempSyncTask implements Runnable {
    final MainActivity activity;

    TempSyncTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        JSONObject json;
        JSONArray array;
        BT_Event event;
        JSONObject item;
        // One try covers both phases, so an exception in the event phase also skips the
        // temperature phase; a null response or a non-zero err_code skips only its own phase.
        try {
            // Phase 1: sync temp events
            HashMap<String, Object> eventParams = new HashMap<String, Object>();
            eventParams.put("clientKey", MainActivity.config2.getClientKey());
            eventParams.put("memberId", MainActivity.config2.getMemberId());
            eventParams.put("data", SyncPayloads.buildEventData(MainActivity.appContext));

            String eventResponse = ApiClient.post("Sync", eventParams);
            if (eventResponse != null) {
                json = new JSONObject(eventResponse);
                int errCode = json.getInt("err_code");
                if (errCode == 0) {
                	JSONObject syncData = json.getJSONObject("data");
                    array = syncData.getJSONArray("temp_event");
                    // lastTag is set before the rows are saved, so it changes even if a later row
                    // fails to parse.
                    activity.lastTag = syncData.getString("timestamp");
                    for (int i = 0; i < array.length(); i++) {
                    	event = new BT_Event();
                        item = array.getJSONObject(i);
                        event.setTempEventId(item.getString("temp_event_id"));
                        event.setFamilyId(item.getInt("family_id"));
                        event.setEventType(item.getInt("temp_event"));
                        event.setRecordDate(DateUtils.parseDate(item.getString("record_date")));
                        event.setCreatedDate(DateUtils.parseDate(item.getString("created_date")));
                        event.setUpdatedDate(DateUtils.parseDate(item.getString("updated_date")));
                        // The server's boolean is_deleted is stored as 1 or 0.
                        int deletedFlag = item.getBoolean("is_deleted") ? 1 : 0;
                        event.setIsDeleted(deletedFlag);
                        // Events are saved one by one without a transaction, so rows saved before
                        // a failing one stay in the database.
                        activity.eventDao.saveEvent(event);
                    }
                    // Reached only when every event row was saved; otherwise the stored event date
                    // and timestamp keep their previous values.
                    DisplayUtil.setLastEventSyncDate(MainActivity.appContext, DateUtils.now());
                    DisplayUtil.setLastEventTimestamp(MainActivity.appContext, activity.lastTag);
                }
            }

            // Phase 2: sync temperature data
            HashMap<String, Object> tempParams = new HashMap<String, Object>();
            tempParams.put("clientKey", MainActivity.config2.getClientKey());
            tempParams.put("memberId", MainActivity.config2.getMemberId());
            tempParams.put("data", SyncPayloads.buildTempData(MainActivity.appContext));

            // postForJson returns the parsed object directly, so this phase checks for a null
            // JSONObject rather than a null string.
            json = ApiClient.postForJson("Sync", tempParams);
            if (json != null) {
                int errCode = json.getInt("err_code");
                if (errCode == 0) {
                	JSONObject syncData = json.getJSONObject("data");
                    array = syncData.getJSONArray("temp");
                    // This overwrites the event timestamp that the first phase left in lastTag.
                    activity.lastTag = syncData.getString("timestamp");
                    BtDatabaseHelper.getDatabase().beginTransaction();
                    // A row that fails to parse ends the transaction uncommitted in the finally.
                    try {
                        for (int i = 0; i < array.length(); i++) {
                            Temp temp = new Temp();
                            item = array.getJSONObject(i);
                            temp.setTempId(item.getString("temp_id"));
                            temp.setFamilyID(item.getInt("family_id"));
                            temp.setTemp((float)item.getDouble("temp"));
                            temp.setRecordDate(DateUtils.parseDate(item.getString("record_date")));
                            temp.setCreatedDate(DateUtils.parseDate(item.getString("created_date")));
                            temp.setUpdatedDate(DateUtils.parseDate(item.getString("updated_date")));
                            int tempDeletedFlag = item.getBoolean("is_deleted") ? 1 : 0;
                            temp.setIsDeleted(tempDeletedFlag);
                            activity.tempDao.saveTemp(temp);
                        }
                        // Success is marked only after the loop, so endTransaction commits all
                        // temp rows together.
                        BtDatabaseHelper.getDatabase().setTransactionSuccessful();
                    } finally {
                        BtDatabaseHelper.getDatabase().endTransaction();
                    }
                    // Skipped when a row throws, because the exception passes through the finally
                    // to the outer catch.
                    DisplayUtil.setLastTempSyncDate(MainActivity.appContext, DateUtils.now());
                    DisplayUtil.setLastTempTimestamp(MainActivity.appContext, activity.lastTag);
                    MessageDispatcher.send(18, MainActivity.config2.getNotifyHandler(), null);
                }
            }
        } catch (Exception e) {
            // Failures are only printed, and no retry or failure message is sent.
            e.printStackTrace();
        }
    }
}
