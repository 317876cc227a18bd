/*
 * Lists the knowledge content rows of one class from the Content table of Temperature.db, building
 * one KnowledgeContent per row with its title and text.
 */
package com.garberia.util.dao.impl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.util.db.BtDatabaseHelper;
import com.garberia.util.entity.KnowledgeContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 科普内容表操作
 */
public final class KnowledgeContentDao {
    Context context;
    BtDatabaseHelper database = null;
    private String tableName = "Content";

    public KnowledgeContentDao(Context context) {
        this.context = context;
        this.database = BtDatabaseHelper.getInstance(context, "Temperature.db");
    }

    /**
     * 根据科普类别获取科普的内容
     *
     * @param classId
     * @return 科普内容
     */
    public final List findByClassId(int classId) {
        ArrayList<KnowledgeContent> arraylist = new ArrayList<KnowledgeContent>();
        // Only the Content and Title columns are read from each row; no row id is kept.
        Cursor cursor = database.selectWhereEquals(tableName, "ClassId", classId);
        while (cursor.moveToNext()) {
            KnowledgeContent kc = new KnowledgeContent();
            // The class id is taken from the argument, not read from the row, so each object
            // carries the id the caller asked for.
            kc.setClassId(classId);
            kc.setContent(cursor.getString(cursor
                    .getColumnIndexOrThrow("Content")));
            kc.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("Title")));
            arraylist.add(kc);
        }
        if (cursor != null) {
            cursor.close();
        }
        return arraylist;

    }

}
