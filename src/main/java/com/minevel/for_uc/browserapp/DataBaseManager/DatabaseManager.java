/*
 * Keeps favourite sites in one SQLite table, where each row has an auto-increment id and the url
 * column is used to find and delete entries. Callers check a url with getDataUnique, add a row
 * with insert_favourite, and remove it with DeleteData, which deletes every row that has that url.
 */
package com.minevel.for_uc.browserapp.DataBaseManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the favourite sites (title, logo, url) in one SQLite table.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "favourites.db";
    private static final String TABLE_FAVOURITE = "favourite";

    public DatabaseManager(Context context) {
        // Schema version 1, and onCreate builds the table only when the database file is first
        // created.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The logo column stores the int passed to insert_favourite.
        db.execSQL("CREATE TABLE " + TABLE_FAVOURITE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, logo INTEGER, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The stored rows with this url. */
    public Cursor getDataUnique(String url) {
        // A null column list returns all four columns, and the cursor is handed back open, so
        // closing it is up to the caller.
        return getReadableDatabase().query(TABLE_FAVOURITE, null, "url = ?", new String[]{url},
                null, null, null);
    }

    public void DeleteData(String url) {
        getWritableDatabase().delete(TABLE_FAVOURITE, "url = ?", new String[]{url});
    }

    /**
     * There is no check for an existing row, so two calls for one url store two rows, and
     * DeleteData then removes both.
     */
    public void insert_favourite(String title, int logo, String url) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("logo", logo);
        values.put("url", url);
        getWritableDatabase().insert(TABLE_FAVOURITE, null, values);
    }
}
