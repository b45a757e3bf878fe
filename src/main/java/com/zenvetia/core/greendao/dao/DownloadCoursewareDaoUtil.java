package com.zenvetia.core.greendao.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's downloaded course files (DownloadCoursewareEntity) in the app's database, one row a
 * file URL (filePath); an audio file is also found by its bundle id. Saving a record with a stored
 * URL replaces it. Done means status 4; every other record, never started ones included, is undone.
 */
public class DownloadCoursewareDaoUtil {
    private static final String TABLE = "courseware";
    private static final int STATUS_DONE = 4;
    private final SQLiteOpenHelper helper;
    private final Gson gson = new Gson();

    public DownloadCoursewareDaoUtil(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "download_courseware.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (file_path TEXT PRIMARY KEY, bundle_id INTEGER, status INTEGER, data TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void addEntity(DownloadCoursewareEntity entity) {
        ContentValues values = new ContentValues();
        values.put("file_path", entity.getFilePath());
        values.put("bundle_id", entity.getBundleId());
        values.put("status", entity.getStatus());
        values.put("data", gson.toJson(entity));
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateEntity(DownloadCoursewareEntity entity) {
        addEntity(entity);
    }

    public void deleteEntity(DownloadCoursewareEntity entity) {
        helper.getWritableDatabase().delete(TABLE, "file_path = ?", new String[]{entity.getFilePath()});
    }

    /** The record of the file at this URL, or null when it was never saved. */
    public DownloadCoursewareEntity getEntity(String filePath) {
        List<DownloadCoursewareEntity> list = query("file_path = ?", filePath == null ? "" : filePath);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The record of the audio of this bundle, or null when it was never saved. */
    public DownloadCoursewareEntity getDownloadEntity(int bundleId) {
        List<DownloadCoursewareEntity> list = query("bundle_id = ?", String.valueOf(bundleId));
        return list.isEmpty() ? null : list.get(0);
    }

    public List<DownloadCoursewareEntity> getDoneList() {
        return query("status = ?", String.valueOf(STATUS_DONE));
    }

    public List<DownloadCoursewareEntity> getUnDoneList() {
        return query("status IS NULL OR status <> ?", String.valueOf(STATUS_DONE));
    }

    private List<DownloadCoursewareEntity> query(String selection, String arg) {
        List<DownloadCoursewareEntity> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"data"}, selection,
                new String[]{arg}, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), DownloadCoursewareEntity.class));
            }
        }
        return list;
    }
}
