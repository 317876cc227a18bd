/*
 * Reads and writes BT_Event rows through the Temperature.db helper, turning each query cursor into
 * BT_Event objects with toEvent and passing saves and deletes straight to the helper. Every query
 * closes its cursor before returning. The list methods return an empty list when no row comes
 * back, and the single-row lookups return null.
 */
package com.garberia.util.dao.impl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.util.DateUtils;
import com.garberia.util.dao.EventDao;
import com.garberia.util.db.BtDatabaseHelper;
import com.garberia.util.entity.BT_Event;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * temp event dao impl
 */
public final class EventDaoImpl implements EventDao {
    private BtDatabaseHelper database = null;
    private String tableName = "BT_Event";

    /**
     * Open the database
     */
    public EventDaoImpl(Context context) {
        // Every DAO in this package asks getInstance for the helper with the same name,
        // Temperature.db.
        database = BtDatabaseHelper.getInstance(context, "Temperature.db");
    }

    /**
     * The cursor to Event object
     */
    private static BT_Event toEvent(Cursor cursor) {
        // Reads all eight columns by name; getColumnIndexOrThrow throws IllegalArgumentException
        // if a query leaves any of them out, so each select helper used here must return all
        // eight.
        BT_Event event = new BT_Event();
        event.setEventType(cursor.getInt(cursor.getColumnIndexOrThrow("EventType")));
        event.setFamilyId(cursor.getInt(cursor.getColumnIndexOrThrow("FamilyID")));
        event.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        event.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
        event.setTempEventId(cursor.getString(cursor.getColumnIndexOrThrow("TempEventId")));
        event.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
        event.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
        event.setIsDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted")));
        return event;
    }

    /**
     * Query the events by the given date
     */
    @Override
    public final List findByDate(String date) {
        ArrayList events = new ArrayList();
        // The date string goes to the helper's selectCreatedAfter as given; it is not parsed here.
        Cursor cursor = database.selectCreatedAfter(tableName, date);
        while (cursor.moveToNext()) {
            events.add(EventDaoImpl.toEvent(cursor));
        }
        if (cursor != null) {
            cursor.close();
        }
        return events;
    }

    /**
     * Query the events within the day of the given calendar
     */
    @Override
    public final List findByDateRange(Calendar calendar, int familyId) {
        // Both bounds are derived from the one calendar by DateUtils and passed, together with
        // familyId, to selectTemperatureRange.
        Cursor cursor = database.selectTemperatureRange(tableName, DateUtils.startOfDay(calendar), DateUtils.endOfDay(calendar), familyId);
        ArrayList<BT_Event> events = new ArrayList<BT_Event>();
        while (cursor.moveToNext()) {
            events.add(toEvent(cursor));
        }
        if (cursor != null) {
            cursor.close();
        }
        return events;

    }

    /**
     * delete all Event record
     */
    @Override
    public final void deleteAll() {
        database.deleteAll(tableName);
    }

    /**
     * Delete the Event record based on primary keys
     */
    @Override
    public final void deleteById(int id) {
        database.deleteByColumn(this.tableName, "_id", id);
    }

    /**
     * save the temperature event
     */
    @Override
    public final void save(BT_Event event) {
        database.saveEvent(event);
    }

    @Override
    public final void saveAll(List events) {
        // Saves one event at a time through save. Each element is cast to BT_Event, so a list
        // holding anything else throws ClassCastException at that element, after the earlier ones
        // have already been saved.
        for (int i = 0; i < events.size(); i++) {
            BT_Event be = (BT_Event) events.get(i);
            save(be);
        }
    }

    @Override
    public final BT_Event findById(int id) {
        Cursor cursor = database.selectOrderedById(tableName, "_id", id);
        BT_Event event = null;
        // Only the first row is mapped; any further rows are ignored, and an empty cursor leaves
        // the result null.
        if (cursor.moveToFirst()) {
            event = toEvent(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        return event;
    }

    @Override
    public final BT_Event findByTempEventId(String tempEventId) {
        Cursor cursor = database.selectByStringColumn(tableName, "TempEventId", tempEventId);
        BT_Event event = null;
        // Likewise, only the first row returned for this TempEventId string is mapped, and null is
        // returned when there is none.
        if (cursor.moveToFirst()) {
            event = toEvent(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        return event;
    }
}
