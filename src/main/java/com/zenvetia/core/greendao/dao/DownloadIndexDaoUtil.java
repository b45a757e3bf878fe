package com.zenvetia.core.greendao.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

/**
 * The file download records (DownloadIndexEntity) in the app's database, one row a file URL
 * (filePath, which lookups key on). Saving a record with a stored URL replaces it.
 */
public class DownloadIndexDaoUtil {
    private static final String TABLE = "download_index";
    private final SQLiteOpenHelper helper;
    private final Gson gson = new Gson();

    public DownloadIndexDaoUtil(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "download_index.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (file_path TEXT PRIMARY KEY, data TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void save(DownloadIndexEntity entity) {
        ContentValues values = new ContentValues();
        values.put("file_path", entity.getFilePath());
        values.put("data", gson.toJson(entity));
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The record of the file at this URL, or null when it was never queued. */
    public DownloadIndexEntity getEntity(String filePath) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"data"}, "file_path = ?",
                new String[]{filePath}, null, null, null)) {
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), DownloadIndexEntity.class) : null;
        }
    }
}
