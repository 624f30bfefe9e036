/*
 * Stores accounting books and their line items in two SQLite tables, mapping AccountingInfo and
 * AccountingItemInfo objects to rows. getInstance hands out one shared helper. openWriteLink or
 * openReadLink must run before any delete, insert, update or query, because all of them use the db
 * field, which is null until then and again after closeLink. The generic methods choose the record
 * type from the object's class or the table name, so the object and the table passed must belong
 * together.
 */
package com.telvazo.taketrip.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class AccountingDBHelper extends SQLiteOpenHelper {

    public static AccountingDBHelper accountingDBHelper;

    /**
     * Creates the helper only on the first call, using the given version when it is positive and
     * DB_VERSION otherwise; later calls return the same instance whatever version they pass.
     */
    static public AccountingDBHelper getInstance(Context context, int version) {
        if (accountingDBHelper == null && version > 0) {
            accountingDBHelper = new AccountingDBHelper(context, version);
        } else if (accountingDBHelper == null) {
            accountingDBHelper = new AccountingDBHelper(context);
        }
        return accountingDBHelper;
    }

    public AccountingDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public AccountingDBHelper(Context context, int version) {
        super(context, DB_NAME, null, version);
    }

    /**
     * Connection shared by every data method; null until a link is opened and again after
     * closeLink.
     */
    private SQLiteDatabase db = null;

    public static final String DB_NAME = "location_database_info.db";

    /**
     * Not final; the one-argument constructor reads its value at construction time.
     */
    public static int DB_VERSION = 1;

    public static final String TABLE_BOOK = "accounting";
    public static final String TABLE_ITEM = "accounting_item";

    /**
     * Reuses the open connection and asks the shared instance for a new one only when none is open
     * or the last one was closed.
     */
    public SQLiteDatabase openWriteLink() {
        if (null == db || !db.isOpen()) {
            db = accountingDBHelper.getWritableDatabase();
        }
        return db;
    }

    public SQLiteDatabase openReadLink() {
        if (null == db || !db.isOpen()) {
            db = accountingDBHelper.getReadableDatabase();
        }
        return db;
    }

    public void closeLink() {
        if (db != null && db.isOpen()) {
            db.close();
            db = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables are created only when the database file is first made. Items refer to a book
        // through the text column bookId, and no foreign key is declared.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_BOOK + "(" +
                "id" +
                " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "title VARCHAR NOT NULL," +
                "price INTEGER NOT NULL," +
                "createDate VARCHAR NOT NULL," +
                "image INTEGER NOT NULL" +
                ");";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS " + TABLE_ITEM + "(" +
                "id" +
                " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name VARCHAR NOT NULL," +
                "price INTEGER NOT NULL," +
                "type VARCHAR NOT NULL," +
                "date VARCHAR NOT NULL," +
                "bookId VARCHAR NOT NULL" +
                ");";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /* 删除 */
    public int delete(String whereClause, String table) {
        return db.delete(table, whereClause, null);
    }

    public int deleteAll(String table) {
        // A clause that matches every row, so the returned count is the number of rows removed.
        return db.delete(table, "1=1", null);
    }

    /* 插入 */
    public <T> long insert(T info, String table) {
        // Any object that is not an AccountingInfo is cast to AccountingItemInfo. The list
        // overload then casts by table name, so an AccountingInfo must go with TABLE_BOOK and an
        // item with any other table.
        if (info instanceof AccountingInfo) {
            List<AccountingInfo> list = new ArrayList<>();
            list.add((AccountingInfo) info);
            return insert(list, table);
        } else {
            List<AccountingItemInfo> list = new ArrayList<>();
            list.add((AccountingItemInfo) info);
            return insert(list, table);
        }
    }

    public <T> long insert(List<T> list, String table) {
        // Returns the row id of the last insert, -1 for an empty list, or -1 at the first failed
        // row; rows inserted before a failure stay. For example, three items whose second insert
        // fails give -1 with one row stored.
        long result = -1;
        if (table.equals(TABLE_BOOK)) {
            for (int i = 0; i < list.size(); i++) {
                AccountingInfo info = (AccountingInfo) list.get(i);
                ContentValues values = new ContentValues();
                values.put("title", info.title);
                values.put("price", info.price);
                values.put("createDate", info.create_date);
                values.put("image", info.img);
                result = db.insert(table, "", values);
                if (result == -1) {
                    return result;
                }
            }
        } else {
            // Every table name other than TABLE_BOOK writes to TABLE_ITEM.
            for (int i = 0; i < list.size(); i++) {
                AccountingItemInfo info = (AccountingItemInfo) list.get(i);
                ContentValues values = new ContentValues();
                values.put("name", info.name);
                values.put("price", info.price);
                values.put("type", info.type);
                values.put("date", info.date);
                values.put("bookId", info.book_id);
                result = db.insert(TABLE_ITEM, "", values);
                if (result == -1) {
                    return result;
                }
            }
        }
        return result;
    }


    /* 更新数据 */
    public <T> int update(T info, String where) {
        // The where clause is passed without arguments, so it must be a complete SQL condition.
        // The return is the number of rows changed.
        ContentValues values = new ContentValues();
        if (info instanceof AccountingInfo) {
            AccountingInfo accounting = (AccountingInfo) info;
            values.put("title", accounting.title);
            values.put("price", accounting.price);
            values.put("createDate", accounting.create_date);
            values.put("image", accounting.img);
            return db.update(TABLE_BOOK, values, where, null);
        } else {
            AccountingItemInfo accounting = (AccountingItemInfo) info;
            values.put("name", accounting.name);
            values.put("price", accounting.price);
            values.put("type", accounting.type);
            values.put("date", accounting.date);
            values.put("bookId", accounting.book_id);
            return db.update(TABLE_ITEM, values, where, null);
        }
    }


    public int updates(ContentValues values, String where, String[] whereValue, String table) {
        return db.update(table, values, where, whereValue);
    }

    public <T> int update(T info) {
        if (info instanceof AccountingInfo) {
            // Builds the condition from the id, so an id of 7 gives id=7 and every stored column
            // of that row is overwritten.
            return update(info, "id=" + ((AccountingInfo) info).id);
        }
        return update(info, "id=" + ((AccountingItemInfo) info).id);
    }


    public <T> List<T> query(String where, String table) {
        // The where text is inserted as is, so it must be a non-empty condition. For example,
        // TABLE_BOOK with price>100 gives select * from accounting where price>100;.
        String sql = String.format("select * from %s where %s;", table, where);

        List<T> list;
        // Columns are read by name, and the unchecked casts mean T must match the table:
        // AccountingInfo for TABLE_BOOK, AccountingItemInfo otherwise.
        if (table.equals(TABLE_BOOK)) {
            list = new ArrayList<>();
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                AccountingInfo info = new AccountingInfo();
                info.id = cursor.getInt(cursor.getColumnIndex("id"));
                info.title = cursor.getString(cursor.getColumnIndex("title"));
                info.price = cursor.getInt(cursor.getColumnIndex("price"));
                info.create_date = cursor.getString(cursor.getColumnIndex("createDate"));
                info.img = cursor.getInt(cursor.getColumnIndex("image"));

                list.add((T) info);
            }
            cursor.close();
        } else {
            list = new ArrayList<>();
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                AccountingItemInfo info = new AccountingItemInfo();
                info.id = cursor.getInt(cursor.getColumnIndex("id"));
                info.name = cursor.getString(cursor.getColumnIndex("name"));
                info.date = cursor.getString(cursor.getColumnIndex("date"));
                info.price = cursor.getInt(cursor.getColumnIndex("price"));
                info.type = cursor.getString(cursor.getColumnIndex("type"));
                info.book_id = cursor.getString(cursor.getColumnIndex("bookId"));
                list.add((T) info);
            }
            cursor.close();
        }


        return list;
    }
}
