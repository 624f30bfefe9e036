/*
 * Keeps the user's free routes in a local SQLite file, one row per route, and turns rows into
 * FreeRouteInfo objects. Callers get the shared helper from getInstance, open a connection with
 * openWriteLink or openReadLink, and then run delete, insert, update or query against the cached
 * db field. closeLink releases that connection. The link methods open through the static
 * routeDBHelper rather than through this object, so getInstance must have run before them.
 * Conditions for delete and query are raw SQL text with no bound arguments; only update binds its
 * id.
 */
package com.telvazo.taketrip.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the free route database with one table, free_route (state 0 ongoing, 1 finished). Data
 * methods use the db field, so openWriteLink or openReadLink must run first.
 */
public class RouteDBHelper extends SQLiteOpenHelper {

    /**
     * Set only by getInspace once, in getInstance, and never reset here.
     */
    public static RouteDBHelper routeDBHelper;

    /**
     * Keeps one shared instance; version is used only on the call that creates it, and 0 or less
     * falls back to DB_VERSION.
     */
    static public RouteDBHelper getInstance(Context context, int version) {
        // E.g. a first call with 3 builds a version-3 helper and a first call with 0 builds a
        // DB_VERSION one; any later call returns that same object, whatever version it passes.
        if (routeDBHelper == null && version > 0) {
            routeDBHelper = new RouteDBHelper(context, version);
        } else if (routeDBHelper == null) {
            routeDBHelper = new RouteDBHelper(context);
        }
        return routeDBHelper;
    }

    public RouteDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public RouteDBHelper(Context context, int version) {
        super(context, DB_NAME, null, version);
    }

    /**
     * The one connection that all data methods use; it is null before the first open-link call and
     * again after closeLink.
     */
    private SQLiteDatabase db = null;

    /**
     * A file of its own: AccountingDBHelper's file is created with only its own tables.
     */
    public static final String DB_NAME = "route_database_info.db";

    /**
     * Not final, so a value changed before the helper is built is the version it opens with.
     */
    public static int DB_VERSION = 1;

    public static final String TABLE_ROUTE = "free_route";

    public SQLiteDatabase openWriteLink() {
        // Reopens only if there is no connection yet or the last one was closed; otherwise every
        // call returns the same object.
        if (null == db || !db.isOpen()) {
            db = routeDBHelper.getWritableDatabase();
        }
        return db;
    }

    public SQLiteDatabase openReadLink() {
        if (null == db || !db.isOpen()) {
            db = routeDBHelper.getReadableDatabase();
        }
        return db;
    }

    public void closeLink() {
        if (db != null && db.isOpen()) {
            db.close();
            // Cleared so the next open-link call opens a fresh connection instead of returning a
            // closed one.
            db = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file holds no database yet. price, days and date are kept as text.
        // The defaults for state (0) and data ('[[]]') apply only when an insert leaves those
        // columns out, and values() never does.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_ROUTE + "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name VARCHAR NOT NULL," +
                "data TEXT NOT NULL DEFAULT '[[]]'," +
                "price VARCHAR NOT NULL," +
                "days VARCHAR NOT NULL," +
                "state INTEGER NOT NULL DEFAULT 0," +
                "date VARCHAR NOT NULL" +
                ");";
        db.execSQL(sql);
    }

    /**
     * Empty, so raising the version changes no table and keeps all rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /* 删除 */
    public int delete(String whereClause) {
        // A null whereClause removes every row.
        return db.delete(TABLE_ROUTE, whereClause, null);
    }

    /* 插入，返回新行的 id，失败为 -1 */
    public long insert(FreeRouteInfo info) {
        // values() leaves out id, so SQLite assigns a new one and info.id is not read.
        return db.insert(TABLE_ROUTE, "", values(info));
    }

    /* 按 id 更新 */
    public int update(FreeRouteInfo info) {
        // All six data columns are overwritten from info; the result is 0 when no row has info.id.
        return db.update(TABLE_ROUTE, values(info), "id=?", new String[]{String.valueOf(info.id)});
    }

    /**
     * id is left out so that inserts get a fresh key and updates never change it.
     */
    private static ContentValues values(FreeRouteInfo info) {
        ContentValues values = new ContentValues();
        values.put("name", info.name);
        values.put("data", info.data);
        values.put("price", info.price);
        values.put("days", info.days);
        values.put("state", info.state);
        values.put("date", info.date);
        return values;
    }

    /**
     * where is the caller's condition, e.g. "state=0" or "id=3".
     */
    public List<FreeRouteInfo> query(String where) {
        List<FreeRouteInfo> list = new ArrayList<>();
        // A null where returns every row; no order is requested, so rows come back in SQLite's own
        // order.
        Cursor cursor = db.query(TABLE_ROUTE, null, where, null, null, null, null);
        while (cursor.moveToNext()) {
            FreeRouteInfo info = new FreeRouteInfo();
            info.id = cursor.getInt(cursor.getColumnIndex("id"));
            // For rows read here, rowId always mirrors id.
            info.rowId = info.id;
            info.name = cursor.getString(cursor.getColumnIndex("name"));
            info.data = cursor.getString(cursor.getColumnIndex("data"));
            info.price = cursor.getString(cursor.getColumnIndex("price"));
            info.days = cursor.getString(cursor.getColumnIndex("days"));
            info.state = cursor.getInt(cursor.getColumnIndex("state"));
            info.date = cursor.getString(cursor.getColumnIndex("date"));
            list.add(info);
        }
        // Closed before returning; the list holds values already copied out, so nothing reads the
        // cursor later.
        cursor.close();
        return list;
    }
}
