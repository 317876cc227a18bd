/*
 * Reads and stores temperature readings in the BT_Temp table of Temperature.db. Each query parses
 * a date string into a Calendar with DateUtils, turns it into day bounds and passes them with the
 * part value to a helper select. It then maps rows through toTemp, collects RecordDate strings or
 * only counts rows. Every query closes its cursor before returning.
 */
package com.garberia.util.dao.impl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.util.DateUtils;
import com.garberia.util.dao.TempDao;
import com.garberia.util.db.BtDatabaseHelper;
import com.garberia.util.entity.Temp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * temp data dao impl
 */
public final class TempDaoImpl implements TempDao {
    private BtDatabaseHelper database = null;
    private String tableName = "BT_Temp";

    public TempDaoImpl(Context context) {
        this.database = BtDatabaseHelper.getInstance(context, "Temperature.db");
    }

    /**
     * Reads ten columns by name and throws IllegalArgumentException when any is absent; Temp is
     * read as a float and timestamp as a string.
     */
    private static Temp toTemp(Cursor cursor) {
        Temp temp = new Temp();
        temp.setFamilyID(cursor.getInt(cursor
                .getColumnIndexOrThrow("FamilyID")));
        temp.setCreatedDate(cursor.getString(cursor
                .getColumnIndexOrThrow("CreatedDate")));
        temp.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        temp.setIsDeleted(cursor.getInt(cursor
                .getColumnIndexOrThrow("IsDeleted")));
        temp.setPart(cursor.getInt(cursor.getColumnIndexOrThrow("Part")));
        temp.setTemp(cursor.getFloat(cursor.getColumnIndexOrThrow("Temp")));
        temp.setRecordDate(cursor.getString(cursor
                .getColumnIndexOrThrow("RecordDate")));
        temp.setUpdatedDate(cursor.getString(cursor
                .getColumnIndexOrThrow("UpdatedDate")));
        temp.setTempId(cursor.getString(cursor.getColumnIndexOrThrow("TempID")));
        temp.setTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("timestamp")));
        return temp;
    }

    /**
     * 按照最后一次指定的时间进行查询
     */
    public final List findByDate(String date) {
        // Not declared in TempDao, so it is reachable only through TempDaoImpl; the date string
        // goes to the helper without parsing.
        ArrayList arraylist = new ArrayList();
        Cursor cursor = database.selectCreatedAfter(tableName, date);
        while (cursor.moveToNext()) {
            arraylist.add(toTemp(cursor));
        }
        if (cursor != null) {
            cursor.close();
        }
        return arraylist;
    }

    /**
     * Lists the temperature records of the given day
     */
    @Override
    public final List findRecent(String currDateStr, int part) {
        // 将字符串转换为日期
        Calendar currDate = DateUtils.parseCalendar(currDateStr);
        // The parsed calendar gives both the start and the end bound of its day, and these go with
        // part to selectFeverRange.
        Cursor cursor = database.selectFeverRange(tableName, DateUtils.startOfDay(currDate), DateUtils.endOfDay(currDate), part);
        ArrayList arraylist = new ArrayList();
        while (cursor.moveToNext()) {
            arraylist.add(toTemp(cursor));
        }
        if (cursor != null) {
            cursor.close();
        }

        return arraylist;

    }

    /**
     * Lists the record dates between the start day and the end day
     */
    @Override
    public final List findRecordDates(String start, String end, int part) {
        // Collects RecordDate strings, not Temp objects, one string for each row the helper
        // returns.
        ArrayList arraylist = new ArrayList();
        Calendar startDate = DateUtils.parseCalendar(start);
        Calendar endDate = DateUtils.parseCalendar(end);

        // 开始时间从0点开始
        String s = DateUtils.startOfDay(startDate);
        // 结束时间小于endDate加一天
        endDate.add(Calendar.DATE, 1);
        // An end day D becomes D+1 00:00:00. Milliseconds are left as they are, but the pattern
        // does not print them.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Setting hour, minute and second to zero after the day was added gives midnight of the
        // next day; Calendar.add rolls over month and year, so the last day of a month yields the
        // first of the next month.
        endDate.set(Calendar.HOUR_OF_DAY, 0);
        endDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.SECOND, 0);
        String e = df.format(endDate.getTime());
        // Unlike findRecent, the upper bound here is the formatted next-midnight string e, not
        // DateUtils.endOfDay.
        Cursor cursor = database.selectDailyTemperatures(tableName, s, e, part);
        while (cursor.moveToNext()) {
            arraylist.add(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
        }
        if (cursor != null) {
            cursor.close();
        }
        return arraylist;
    }

    @Override
    public final void save(Temp temp) {
        database.saveTemp(temp);
    }

    /**
     * Whether the given day holds more than one temperature record
     */
    @Override
    public final Boolean hasMultipleRecords(String currDateStr, int part) {
        Calendar startDate = DateUtils.parseCalendar(currDateStr);
        // 得到当前一天0点时刻
        String s = DateUtils.startOfDay(startDate);
        String e = DateUtils.endOfDay(startDate);
        boolean hasData = true;
        Cursor cursor = database.selectFeverRange(tableName, s, e, part);
        // Only the row count is used; no row is read.
        int recordsFound = cursor.getCount();
        // A count of 0 or 1 gives false, and 2 or more gives true; e.g. three readings for the day
        // and part return true.
        if (recordsFound <= 1) {
            hasData = false;
        }
        if (cursor != null) {
            cursor.close();
        }
        return hasData;

    }
}
