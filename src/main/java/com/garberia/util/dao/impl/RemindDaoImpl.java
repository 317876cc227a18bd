/*
 * Reads and writes reminders in the BT_Remind table of Temperature.db. findById and findAll each
 * map the remind_time, remind_days, _id, remind_type and status columns into Remind objects, while
 * insert, update and delete go through the helper.
 */
package com.garberia.util.dao.impl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.util.dao.RemindDao;
import com.garberia.util.db.BtDatabaseHelper;
import com.garberia.util.entity.Remind;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒表操作
 */
public final class RemindDaoImpl implements RemindDao {

    private BtDatabaseHelper database = null;
    private String tableName = "BT_Remind";
    private Context context;

    /**
     * 打开数据库
     */
    public RemindDaoImpl(Context context) {
        this.database = BtDatabaseHelper.getInstance(context, "Temperature.db");
        this.context = context;
    }

    /**
     * 根据主键查询提醒
     */
    @Override
    public final Remind findById(int id) {
        // Looks up by the _id column; the result stays null when the cursor has no first row.
        Cursor cursor = database.selectOrderedById(tableName, "_id", id);
        Remind remind = null;
        if (cursor.moveToFirst()) {
            // This mapping repeats the one in findAll; a column added to one must be added to the
            // other, or the two methods return differently filled reminders.
            remind = new Remind();
            remind.setDatetime(cursor.getString(cursor
                    .getColumnIndexOrThrow("remind_time")));
            remind.setDays(cursor.getString(cursor
                    .getColumnIndexOrThrow("remind_days")));
            remind.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
            remind.setType(cursor.getInt(cursor
                    .getColumnIndexOrThrow("remind_type")));
            remind.setStatus(cursor.getInt(cursor
                    .getColumnIndexOrThrow("status")));
        }
        if (cursor != null) {
            cursor.close();
        }
        return remind;
    }

    /**
     * 查询所有提醒
     */
    @Override
    public final List findAll() {
        // Rows are appended in cursor order, and an empty table yields an empty list.
        ArrayList reminds = new ArrayList();
        Cursor cursor = database.selectAll(tableName);
        while (cursor.moveToNext()) {
            Remind remind = new Remind();
            remind.setDatetime(cursor.getString(cursor
                    .getColumnIndexOrThrow("remind_time")));
            remind.setDays(cursor.getString(cursor
                    .getColumnIndexOrThrow("remind_days")));
            remind.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
            remind.setType(cursor.getInt(cursor
                    .getColumnIndexOrThrow("remind_type")));
            remind.setStatus(cursor.getInt(cursor
                    .getColumnIndexOrThrow("status")));
            reminds.add(remind);
        }
        if (cursor != null) {
            cursor.close();
        }
        return reminds;
    }

    /**
     * 保存新提醒
     */
    @Override
    public final void save(Remind remind) {
        database.insertRemind(remind);
    }

    /**
     * delete remind
     */
    public final void deleteById(int id) {
        // Not declared in RemindDao, so only callers holding a RemindDaoImpl can delete a
        // reminder.
        database.deleteByColumn(this.tableName, "_id", id);
    }

    /**
     * 更新
     */
    @Override
    public final void update(Remind remind) {
        // The helper receives the whole Remind object; this method does not pick the row itself.
        database.updateRemind(remind);

    }

}
