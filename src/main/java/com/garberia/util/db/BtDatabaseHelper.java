/*
 * Keeps one SQLite database file, shipped as a classpath resource, behind a lazily built singleton
 * and a static connection that every static read and write below uses. getInstance builds the
 * helper once; its constructor runs initDatabase, which opens the file read-write or else copies
 * the resource into the app's database folder and opens it again. Every static method therefore
 * needs getInstance to have run first. Reads return raw Cursors that the caller must close. Writes
 * run execSQL, binding text values and splicing table names, column names and numbers into the
 * statement. onCreate and onUpgrade are empty, so the schema comes only from the copied file.
 */
package com.garberia.util.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.garberia.util.DateUtils;
import com.garberia.util.entity.BT_Event;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.Peripheral;
import com.garberia.util.entity.Remind;
import com.garberia.util.entity.Temp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class BtDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * 单例
	 */
	private static BtDatabaseHelper instance;

	/**
	 * 当前打开的数据库
	 */
	private static SQLiteDatabase database;
	/**
	 * 手机中数据库的路径
	 */
	private static String databaseDir = DatabasePaths.databasePath;

	/**
	 * Don't let anyone else instantiate this class.
	 * 初始化数据库操作类
	 * @param context
	 * @param version
	 * @param fileName
	 */
	private BtDatabaseHelper(Context context, int version, String fileName) {
		// The version is read from DatabaseVersion on the first getInstance call; the null factory
		// means the default cursor factory.
		super(context, fileName, null, version);
		// Opening happens here, so the static database field is already set when getInstance hands
		// out the helper.
		initDatabase(this, context, fileName);
	}

	/**
	 * 查询表中所有数据
	 * 
	 * @param tableName
	 * @return
	 */
	public static Cursor selectAll(String tableName) {
		Cursor cursor = null;
		String sql = "select * from " + tableName;
		// Throws NullPointerException if getInstance has not yet set the static connection; the
		// caller owns and must close the cursor.
		cursor = database.rawQuery(sql, null);

		return cursor;
	}

	/**
	 * 获取数据库操作的实例
	 * 
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static BtDatabaseHelper getInstance(Context context, String fileName) {
		if (instance != null) {
			return instance;
		}
		//在instance为空时，获取数据库版本
		int version = DatabaseVersion.getVersion(context);
		instance = new BtDatabaseHelper(context, version, fileName);
		return instance;
	}

	/**
	 * 根据表名以及创建时间获取新增数据
	 * 
	 * @param tableName
	 *            表名
	 * @param date
	 *            查询的时间点
	 */
	public static Cursor selectCreatedAfter(String tableName, String date) {
		Cursor cursor = null;
		// datetime() on both sides compares real instants for any text SQLite's date functions can
		// parse; the strict > leaves out rows created exactly at date.
		String sql = "select * from " + tableName + " where " + " datetime(CreatedDate) >  " + " datetime ( ?)" + " ";

		// String.valueOf turns a null date into the text "null", which datetime() cannot parse, so
		// the comparison yields NULL and no rows come back.
		cursor = database.rawQuery(sql, new String[] { String.valueOf(date) });

		return cursor;
	}

	/**
	 * 根据字段查找表数据并逆序排序
	 * 
	 * @param tableName
	 *            表名
	 * @param column
	 *            列名
	 * @param value
	 *            值
	 * @return
	 */
	public static Cursor selectOrderedById(String tableName, String column, int value) {
		Cursor cursor;
		// value is spliced in as a number and rows come back newest _id first.
		String sql = "select * from " + tableName + " where " + column + "=" + value + " order by _id desc ";

		cursor = database.rawQuery(sql, null);
		if (null == cursor) {
			return null;
		}
		return cursor;
	}

	/**
	 * 根据指定的列，以及值字段查询结果
	 * 
	 * @param tableName
	 *            表明
	 * @param column
	 *            列名
	 * @param value
	 *            查询的字段的值
	 * @return
	 */
	public static Cursor selectByStringColumn(String tableName, String column, String value) {
		Cursor cursor = null;
		String sql = "select * from " + tableName + " where " + column + "=?";

		// A null value is bound as the text "null", so it matches only rows holding that literal
		// text.
		cursor = database.rawQuery(sql, new String[] { String.valueOf(value) });

		return cursor;
	}

	/**
	 * 根据表名，以及时间区间，以及FamilyID,获取表数据
	 * 
	 * @param tableName
	 * @param startDate
	 * @param endDate
	 * @param familyId
	 * @return
	 */
	public static Cursor selectTemperatureRange(String tableName, String startDate, String endDate, int familyId) {
		String sql;
		Cursor cursor = null;

		StringBuffer sb = new StringBuffer();
		// Both bounds are strict, so readings stamped exactly at startDate or endDate are left
		// out. The bounds are compared as text against RecordDate, so the range is chronological
		// only when both use the same sortable format. Deleted rows are skipped and the rest come
		// oldest first.
		sb.append("select *").append(" from ").append(tableName).append(" where RecordDate >?").append(" and RecordDate <?").append(
				" and FamilyID=").append(familyId).append(" and IsDeleted=0").append(" order by  RecordDate asc");

		sql = sb.toString();
		cursor = database.rawQuery(sql, new String[] { String.valueOf(startDate), String.valueOf(endDate) });
		return cursor;
	}

	/**
	 * 获取表中的指定列的数据。
	 * 
	 * @param tableName
	 * @param columns
	 * @return
	 */
	public static Cursor selectColumns(String tableName, String columns[]) {
		Cursor cursor;
		StringBuilder sql = new StringBuilder();

		sql.append("select ");
		// A comma goes only between names: {"a","b"} gives "select a,b from T". An empty array
		// gives "select  from T", which SQLite rejects.
		for (int i = 0; i < columns.length; i++) {
			sql.append(columns[i]);
			if (i != columns.length - 1) {
				sql.append(",");
			}
		}
		sql.append(" from " + tableName);

		cursor = database.rawQuery(sql.toString(), null);
		return cursor;
	}

	/**
	 * 获取database的实例。
	 * 
	 * @return
	 */
	public static SQLiteDatabase getDatabase() {
		// This shared connection is null until getInstance has run; TempSyncTask opens its
		// transaction on it.
		return database;
	}

	/**
	 * 保存绑定体温计
	 * 
	 * @param bindId
	 * @param serialNumber
	 */
	public static void saveBinding(int bindId, String serialNumber) {
		// With REPLACE, a row that breaks a unique constraint is deleted and a new one inserted,
		// so columns other than these two fall back to their defaults instead of being kept.
		String sql = " replace into BT_Preipheral (PreipheralSN,BoundId) " + "values(?," + bindId + ")";
		database.execSQL(sql, new Object[] { String.valueOf(serialNumber) });
	}

	/**
	 * 保存事件信息
	 * 
	 * @param event
	 */
	public static void saveEvent(BT_Event event) {

		// The statement supplies 8 values by position, so their count and order must match
		// BT_Event's columns: null first, then the event id, family, type, the three bound dates
		// and the deleted flag.
		String sql = "replace into BT_Event " + "values( null,?," + event.getFamilyId() + "," + event.getEventType() + ",?,?,?," + event.getIsDeleted() + ")";
		database.execSQL(sql, new Object[] { String.valueOf(event.getTempEventId()), String.valueOf(event.getRecordDate()), String.valueOf(event.getCreatedDate()),
				String.valueOf(event.getUpdatedDate()) });
	}

	/**
	 * 插入家庭成员信息
	 * 
	 * @param family
	 */
	public static void insertFamily(Family family) {
		String currentDatetime;

		currentDatetime = DateUtils.getCurrentDateTime();

		// The statement supplies 11 values by position. Created and updated both get the same
		// current time. A plain insert fails on a constraint conflict, unlike the REPLACE writers.
		String sql = "insert into BT_Family " + "values( null," + family.getFamilyId() + "," + family.getMemberId() + ",?," + family.getHeight() + ","
				+ family.getWeight() + ",?," + family.getGender() + ",?,?,?)";
		database.execSQL(sql, new Object[] { String.valueOf(family.getName()), String.valueOf(family.getBirthday()), String.valueOf(family.getAvatar()),
				String.valueOf(currentDatetime), String.valueOf(currentDatetime) });
	}

	/**
	 * 插入外设信息
	 * 
	 * @param peripheral
	 */
	public static void savePeripheral(Peripheral peripheral) {
		String sql;

		// The statement supplies 18 values by position: null, six bound texts, bound id and member
		// id, serial number and remark, protocol and firmware versions, MAC and three dates, then
		// the activation flag.
		sql = "replace into BT_Preipheral " + "values( null,?,?,?,?,?,?," + peripheral.getBoundId() + "," + peripheral.getMemberID() + ",?,?," + peripheral.getProtocolVer()
				+ "," + peripheral.getFirmwareVer() + ",?,?,?,?," + peripheral.getIsActivation() + ")";

		database.execSQL(sql, new Object[] { String.valueOf(peripheral.getName()), String.valueOf(peripheral.getBrand()), String.valueOf(peripheral.getModel()),
				String.valueOf(peripheral.getIcon()), String.valueOf(peripheral.getManufacturer()), String.valueOf(peripheral.getBluetooth()),
				String.valueOf(peripheral.getPreipheralSN()), String.valueOf(peripheral.getRemark()), String.valueOf(peripheral.getPreipheralMAC()),
				String.valueOf(peripheral.getRecordDate()), String.valueOf(peripheral.getCreatedDate()), String.valueOf(peripheral.getUpdatedDate()) });
	}

	/**
	 * 插入提醒信息
	 * 
	 * @param remind
	 */
	public static void insertRemind(Remind remind) {

		// The statement supplies 5 values by position: null, the spliced type, the bound days and
		// time, and the spliced status.
		String sql = "insert into BT_Remind " + "values( null," + remind.getType() + ",?,?," + remind.getStatus() + ")";

		database.execSQL(sql, new Object[] { String.valueOf(remind.getDays()), String.valueOf(remind.getDatetime()) });
	}

	/**
	 * 插入体温
	 * 
	 * @param temp
	 */
	public static void saveTemp(Temp temp) {

		// The statement supplies 10 values by position. The float temperature is spliced as Java
		// prints it (36.5f becomes 36.5), and the deleted flag and timestamp are bound as text.
		String sql = "replace into BT_Temp " + "values( null,?," + temp.getFamilyID() + "," + temp.getPart() + "," + temp.getTemp() + ",?,?,?,?,?)";
		database.execSQL(sql, new Object[] { String.valueOf(temp.getTempId()), String.valueOf(temp.getRecordDate()), String.valueOf(temp.getCreatedDate()),
				String.valueOf(temp.getUpdatedDate()), String.valueOf(temp.getIsDeleted()), String.valueOf(temp.getTimestamp()) });
	}

	private static void initDatabase(BtDatabaseHelper helper, Context context, String fileName) {
		// The folder the open helper itself uses (DatabasePaths' folder on a phone), so the copy and
		// getReadableDatabase below reach the same file on any host.
		databaseDir = context.getDatabasePath(fileName).getParent() + "/";
		// The loop runs while opening fails. Each pass overwrites the file with the resource copy
		// and opens it through the helper. Once database is non-null, the next openDatabase
		// reopens the file directly and returns true, and that connection is the one kept.
		while (!openDatabase(fileName)) {
			try {
				InputStream is = context.getClassLoader().getResourceAsStream(fileName);
				String databaseFileName = databaseDir + fileName;
				// FileOutputStream replaces any existing file at this path, including one that
				// failed to open.
				OutputStream os = new FileOutputStream(databaseFileName);
				byte[] buffer = new byte[2048];
				int count = 0;
				// read returns -1 at the end of the stream, so the file is copied in chunks of up
				// to 2048 bytes.
				while ((count = is.read(buffer)) > 0) {
					os.write(buffer, 0, count);
				}
				os.flush();
				os.close();
				is.close();
			} catch (IOException e) {
			}
			// This goes through the open helper on the same path; since onCreate and onUpgrade are
			// empty, a version difference changes no schema.
			database = helper.getReadableDatabase();
			if (database == null) {
				// If the helper gives no connection either, retrying stops and database stays
				// null.
				break;
			}
		}
	}

	/**
	 * Empty: the tables come only from the copied file.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Empty: a version change runs no migration.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 更新表
	 * 
	 * @param tableName
	 *            表明
	 * @param keys
	 *            列名，依次对应字符串、int、float类型的值
	 * @param strValues
	 *            字符串类型值
	 * @param intValues
	 *            int类型值
	 * @param floatValues
	 *            float类型值
	 * @param condition
	 *            条件列名
	 * @param conditionValue
	 *            条件值
	 */
	public static void updateRows(String tableName, String[] keys, String[] strValues, int[] intValues, float[] floatValues, String condition, int conditionValue) {

		StringBuilder sql = new StringBuilder();
		List<Object> bindArgs = new ArrayList<Object>();
		sql.append(" update " + tableName + " set ");
		// Keys match the values by position: the first strValues.length keys get bound strings,
		// the next intValues.length get spliced ints, and the rest get floats. For example, keys
		// {Name,Part,Temp}, str {"x"}, int {2} and float {36.5f} give "set Name = ? , Part = 2 ,
		// Temp = 36.5" with one bound argument. keys may not outnumber the three arrays together,
		// or the float index runs past its array.
		for (int i = 0; i < keys.length; i++) {
			sql.append(keys[i]);
			// 拼接字符串
			if (i < strValues.length) {
				sql.append(" = ?");
				bindArgs.add(String.valueOf(strValues[i]));
			}
			// 拼接int
			else if (i >= strValues.length && i < strValues.length + intValues.length) {
				sql.append(" = " + intValues[i - strValues.length]);
			}
			// 拼接float
			else {
				sql.append(" = " + floatValues[i - strValues.length - intValues.length]);
			}

			if (i != keys.length - 1) {
				sql.append(" , ");
			}

		}
		// Only a single equality on one int column can be expressed, and the value is spliced in.
		sql.append(" where " + condition + " = " + conditionValue);

		database.execSQL(sql.toString(), bindArgs.toArray());
	}

	/**
	 * 查询BT_TIME表中所有数据
	 * 
	 * @return
	 */
	public static Cursor selectTimeTable() {
		Cursor cursor = null;
		String sql = "SELECT * FROM BT_TIME";
		cursor = database.rawQuery(sql, null);

		return cursor;
	}

	public static Cursor selectFeverRange(String tableName, String startDate, String endDate, int familyId) {
		Cursor cursor = null;
		String sql;
		StringBuffer sb = new StringBuffer();

		// Same filter as selectTemperatureRange plus an inclusive Temp range, so 33.9 is dropped
		// while 34.0 and 42.0 are kept.
		sb.append("select  *").append(" from ").append(tableName).append(" where RecordDate >?").append(" and RecordDate < ?").append(
				" and FamilyID=").append(familyId).append(" and IsDeleted=").append("0").append(
				" and Temp between 34.0 and 42.0").append(" order by  RecordDate asc");
		sql = sb.toString();

		cursor = database.rawQuery(sql, new String[] { String.valueOf(startDate), String.valueOf(endDate) });
		return cursor;
	}

	/**
	 * 更新用药提醒数据
	 * 
	 * @param remind
	 */
	public static void updateRemind(Remind remind) {
		// Type, status and _id are spliced in and days and time are bound; only the row with that
		// _id changes.
		String sql = " update BT_Remind set remind_type=" + remind.getType() + "," + "remind_days=?," + "remind_time=?," + "status=" + remind.getStatus()
				+ " where _id=" + remind.getId() + ";";

		database.execSQL(sql, new Object[] { String.valueOf(remind.getDays()), String.valueOf(remind.getDatetime()) });
	}

	/**
	 * 删除表中所有数据
	 * 
	 * @param tableName
	 *            表名
	 */
	public static void deleteAll(String tableName) {
		String sql;

		// Removes every row but keeps the table.
		sql = "delete from " + tableName;
		database.execSQL(sql);
	}

	/**
	 * 删除符合条件的字段
	 * 
	 * @param tableName
	 * @param column
	 * @param value
	 */
	public static void deleteByColumn(String tableName, String column, int value) {

		String sql = "delete from " + tableName + " where " + column + "=" + value;
		database.execSQL(sql);
	}

	/**
	 * 查询表中某一字段相等的数据
	 * 
	 * @param tableName
	 * @param column
	 * @param value
	 * @return
	 */
	public static Cursor selectWhereEquals(String tableName, String column, int value) {
		Cursor cursor = null;
		// Same match as selectOrderedById, but with no ordering.
		String sql = "select * from " + tableName + " where " + column + " = " + value;
		cursor = database.rawQuery(sql, null);

		return cursor;
	}

	/**
	 * 有体温的记录日期
	 * 
	 * @param tableName
	 * @param startDate
	 * @param endDate
	 * @param familyId
	 * @return
	 */
	public static Cursor selectDailyTemperatures(String tableName, String startDate, String endDate, int familyId) {
		String sql;
		Cursor cursor = null;

		StringBuffer sb = new StringBuffer();
		// The inner query cuts each kept reading's RecordDate to its day with strftime('%Y-%m-%d')
		// under the same filters as selectFeverRange. The outer group by then leaves one row per
		// day that has at least one reading in range.
		sb.append("select RecordDate from (").append("select  strftime('%Y-%m-%d',RecordDate) as RecordDate").append(" from ").append(tableName).append(" where RecordDate >?").append(
				" and RecordDate < ?").append(" and FamilyID=").append(familyId).append(" and IsDeleted=").append("0").append(
				" and Temp between 34.0 and 42.0").append(" order by  RecordDate asc ) group by RecordDate");

		sql = sb.toString();
		cursor = database.rawQuery(sql, new String[] { String.valueOf(startDate), String.valueOf(endDate) });
		return cursor;
	}

	/**
	 * 打开数据库
	 * 
	 * @param fileName
	 *            文件名
	 * @return 是否成功打开
	 */
	private static boolean openDatabase(String fileName) {
		boolean dbNomalOpen = false;
		File file = new File(databaseDir);
		// A missing folder is only created and nothing is opened, so this call returns false
		// unless database was already set.
		if (!file.exists()) {
			file.mkdirs();
		} else {
			try {
				// OPEN_READWRITE without a create flag fails on a missing file; the
				// SQLiteException is swallowed and database keeps its earlier value.
				database = SQLiteDatabase.openDatabase(databaseDir + fileName, null, SQLiteDatabase.OPEN_READWRITE);
			} catch (SQLiteException e) {
			}
		}

		// The result is true whenever the static connection is non-null, even one left from an
		// earlier open, and false otherwise.
		if (database != null) {
			return true;
		}

		return dbNomalOpen;
	}
}
