/*
 * Lists every row of the Class table in Temperature.db as Knowledge objects that hold the id and
 * the class name. The Id values match the ClassId argument that KnowledgeContentDao.findByClassId
 * takes.
 */
package com.garberia.util.dao.impl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.util.db.BtDatabaseHelper;
import com.garberia.util.entity.Knowledge;

import java.util.ArrayList;
import java.util.List;

/**
 * 科普分类表操作
 */
public final class KnowledgeDao {
    Context context;
    BtDatabaseHelper database = null;
    String tableName = "Class";

    public KnowledgeDao(Context context) {
        this.database = BtDatabaseHelper.getInstance(context, "Temperature.db");
        this.context = context;
    }

    /**
     * 查询所有科普分类内容
     *
     * @return 科普分类内容
     */
    public final List findAll() {
        ArrayList<Knowledge> arraylist = new ArrayList<Knowledge>();
        // Only Id and ClassName are requested, and they are the only columns read, so a new field
        // in the mapping needs its column added to this array too.
        Cursor cursor = database.selectColumns(tableName, new String[]{
                "Id", "ClassName"});
        while (cursor.moveToNext()) {
            Knowledge k = new Knowledge();
            k.setId(cursor.getInt(cursor.getColumnIndexOrThrow("Id")));
            k.setClassName(cursor.getString(cursor
                    .getColumnIndexOrThrow("ClassName")));
            arraylist.add(k);
        }
        if (cursor != null) {
            cursor.close();
        }
        return arraylist;

    }

}
