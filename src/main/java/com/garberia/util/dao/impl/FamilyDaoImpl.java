/*
 * Maps rows of the BT_Family table in Temperature.db to Family objects. Queries go through the
 * helper's select methods and toFamily, while inserts, deletes and the update are handed to the
 * helper. Config.getFamilies builds one of these for each reload of its cached list.
 */
package com.garberia.util.dao.impl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.util.dao.FamilyDao;
import com.garberia.util.db.BtDatabaseHelper;
import com.garberia.util.entity.Family;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 家庭成员表操作
 */
public final class FamilyDaoImpl implements FamilyDao {
    BtDatabaseHelper database = null;
    String tableName = "BT_Family";// 表名
    Context context;

    /**
     * 打开数据库
     */
    public FamilyDaoImpl(Context context) {
        this.database = BtDatabaseHelper.getInstance(context, "Temperature.db");
        this.context = context;
    }

    /**
     * 将游标转为Family对象
     */
    private static Family toFamily(Cursor cursor) {
        // Reads eleven columns by name and throws IllegalArgumentException if any is missing from
        // the cursor; Height is read as an int, while Weight is read as a float.
        Family family = new Family();
        family.setFamilyId(cursor
                .getInt(cursor.getColumnIndexOrThrow("FamilyID")));
        family.setBirthday(cursor.getString(cursor
                .getColumnIndexOrThrow("Birthday")));
        family.setCreatedDate(cursor.getString(cursor
                .getColumnIndexOrThrow("CreatedDate")));
        family.setGender(cursor.getInt(cursor.getColumnIndexOrThrow("Gender")));
        family.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow("Height")));
        family.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        family.setMemberId(cursor.getInt(cursor
                .getColumnIndexOrThrow("MemberID")));
        family.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
        family.setUpdatedDate(cursor.getString(cursor
                .getColumnIndexOrThrow("UpdatedDate")));
        family.setWeight(cursor
                .getFloat(cursor.getColumnIndexOrThrow("Weight")));
        family.setAvatar(cursor
                .getString(cursor.getColumnIndexOrThrow("Avatar")));
        return family;
    }

    /**
     * 根据主键查询家庭成员
     */
    @Override
    public final Family findById(int id) {
        // Matches on the FamilyID column, not the _id primary key that deleteById and update use.
        // Null when no row matches.
        Cursor cursor = database.selectOrderedById(tableName, "FamilyID", id);
        // On an empty cursor moveToNext moves past the end, so isAfterLast is true and the result
        // is null; otherwise the first row is mapped.
        cursor.moveToNext();
        Family family = cursor.isAfterLast() ? null : toFamily(cursor);
        if (cursor != null) {
            cursor.close();
        }
        return family;
    }

    /**
     * 查询所有成员
     */
    @Override
    public final List findAll() {
        ArrayList families = new ArrayList();
        Cursor cursor = database.selectAll(tableName);
        while (cursor.moveToNext()) {
            // Families are added in the order the cursor returns them, and an empty table gives an
            // empty list.
            families.add(FamilyDaoImpl.toFamily(cursor));
        }
        if (cursor != null) {
            cursor.close();
        }
        return families;
    }

    /**
     * 保存新成员
     */
    @Override
    public final void save(Family family) {
        database.insertFamily(family);
    }

    @Override
    public final void saveAll(List families) {
        // Each element is cast to Family and inserted in iteration order; rows already in the
        // table are left in place, including when this is reached through FamilyDao.replaceAll.
        Iterator iterator = families.iterator();
        while (iterator.hasNext()) {
            Family f = (Family) iterator.next();
            database.insertFamily(f);
        }
    }

    /**
     * 删除所有家庭成员
     */
    @Override
    public final void deleteAll() {
        database.deleteAll(tableName);
    }

    /**
     * Not declared in FamilyDao, so callers need the FamilyDaoImpl type. It matches _id, unlike
     * findById, which matches FamilyID.
     */
    public final void deleteById(int id) {
        database.deleteByColumn(this.tableName, "_id", id);
    }

    /**
     * 更新
     */
    @Override
    public final void update(Family family) {
        // Six column names are paired with values split by type, in the same order: three strings
        // for Birthday, Name and Avatar, one int for Gender, and two floats for Height and Weight.
        // The row is chosen by _id, taken from getId.
        database.updateRows(tableName, new String[]{"Birthday", "Name", "Avatar", "Gender", "Height", "Weight"}, new String[]{family.getBirthday(), family.getName(), family.getAvatar()}, new int[]{family.getGender()}, new float[]{family.getHeight(), family.getWeight()}, "_id", family.getId());
    }
}
