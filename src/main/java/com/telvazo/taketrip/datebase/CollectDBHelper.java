/*
 * Keeps collected entries in a single SQLite table and converts between its rows and CollectInfo
 * objects. getInstance supplies one shared helper. openWriteLink or openReadLink must run first,
 * because every data method uses the db field, which is null until then and again after closeLink.
 * Single-record insert and id-based update delegate to the list insert and the where-clause
 * update.
 */
package com.telvazo.taketrip.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class CollectDBHelper extends SQLiteOpenHelper {

    public static CollectDBHelper collectDBHelper;

    /**
     * Built once, with the given version if it is positive or DB_VERSION otherwise; the version
     * passed on later calls is ignored.
     */
    static public CollectDBHelper getInstance(Context context, int version) {
        if (collectDBHelper == null && version > 0) {
            collectDBHelper = new CollectDBHelper(context, version);
        } else if (collectDBHelper == null) {
            collectDBHelper = new CollectDBHelper(context);
        }
        return collectDBHelper;
    }

    public CollectDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public CollectDBHelper(Context context, int version) {
        super(context, DB_NAME, null, version);
    }

    private SQLiteDatabase db = null;

    public static final String DB_NAME = "collect_info.db";

    public static final String TABLE_NAME = "collect";

    public static int DB_VERSION = 1;

    public SQLiteDatabase openWriteLink() {
        if (null == db || !db.isOpen()) {
            db = collectDBHelper.getWritableDatabase();
        }
        return db;
    }

    public SQLiteDatabase openReadLink() {
        if (null == db || !db.isOpen()) {
            db = collectDBHelper.getReadableDatabase();
        }
        return db;
    }

    /**
     * Clearing the field makes the next open call fetch a fresh connection.
     */
    public void closeLink() {
        if (db != null && db.isOpen()) {
            db.close();
            db = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first made. Every column except id is NOT NULL, so
        // each CollectInfo string must be non-null for its insert to succeed.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                "id" +
                " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "type INTEGER NOT NULL," +
                "userId VARCHAR NOT NULL," +
                "title VARCHAR NOT NULL," +
                "subtitle VARCHAR NOT NULL," +
                "collectId VARCHAR NOT NULL," +
                "imageUrl VARCHAR NOT NULL" +
                ");";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /* 删除 */
    public int delete(String whereClause) {
        return db.delete(TABLE_NAME, whereClause, null);
    }

    /**
     * Matches every row, so the result is how many rows were deleted.
     */
    public int deleteAll() {
        return db.delete(TABLE_NAME, "1=1", null);
    }


    /* 插入 */
    public long insert(CollectInfo info) {
        List<CollectInfo> list = new ArrayList<>();
        list.add(info);
        return insert(list);
    }

    public long insert(List<CollectInfo> list) {
        // Returns the last inserted row id, -1 for an empty list, or -1 at the first failure,
        // leaving earlier rows in place.
        long result = -1;
        for (int i = 0; i < list.size(); i++) {
            CollectInfo info = list.get(i);
            ContentValues values = new ContentValues();
            values.put("title", info.title);
            values.put("subtitle", info.subtitle);
            values.put("collectId", info.collect_id);
            values.put("imageUrl", info.image_url);
            values.put("type", info.type);
            values.put("userId", info.user_id);
            result = db.insert(TABLE_NAME, "", values);
            if (result == -1) {
                return result;
            }
        }
        return result;
    }

    /* 更新数据 */
    public int update(CollectInfo info, String where) {
        // Writes every field except id. The where text must be a full SQL condition, and the
        // number of changed rows is returned.
        ContentValues values = new ContentValues();

        values.put("title", info.title);
        values.put("subtitle", info.subtitle);
        values.put("collectId", info.collect_id);
        values.put("imageUrl", info.image_url);
        values.put("type", info.type);
        values.put("userId", info.user_id);
        return db.update(TABLE_NAME, values, where, null);
    }

    public int updates(ContentValues values, String where, String[] whereValue) {
        return db.update(TABLE_NAME, values, where, whereValue);
    }


    public int update(CollectInfo info) {
        // For an id of 3, this updates the row matching id=3.
        return update(info, "id=" + info.id);
    }


    public List<CollectInfo> query(String where) {
        // The where text is spliced into the SQL as given, so type=1 gives select ... from collect
        // where type=1;.
        String sql = String.format("select id,userId,type,title,subtitle,collectId,imageUrl from %s where %s;", TABLE_NAME, where);
        List<CollectInfo> list = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            CollectInfo info = new CollectInfo();
            // Columns are looked up by name, so their order in the select does not matter.
            info.id = cursor.getInt(cursor.getColumnIndex("id"));
            info.type = cursor.getInt(cursor.getColumnIndex("type"));
            info.user_id = cursor.getString(cursor.getColumnIndex("userId"));
            info.title = cursor.getString(cursor.getColumnIndex("title"));
            info.subtitle = cursor.getString(cursor.getColumnIndex("subtitle"));
            info.collect_id = cursor.getString(cursor.getColumnIndex("collectId"));
            info.image_url = cursor.getString(cursor.getColumnIndex("imageUrl"));
            list.add(info);
        }
        cursor.close();
        return list;
    }


}
