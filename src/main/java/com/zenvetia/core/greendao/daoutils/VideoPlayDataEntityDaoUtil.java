/*
 * Reads and deletes lessons' play data in a private SQLite table, where each row keys on the pair
 * of course id and short video id and keeps the whole entity as Gson JSON in its data column. The
 * helper creates the table on first open; getEntity decodes the JSON back into an entity, and
 * deleteEntity removes a row by both key parts.
 */
package com.zenvetia.core.greendao.daoutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.zenvetia.core.greendao.dao.VideoPlayDataEntity;

/**
 * The lessons' play data (VideoPlayDataEntity) in the app's database, one row a lesson and short
 * video (courseId, shortVideoId).
 */
public class VideoPlayDataEntityDaoUtil {
    private static final String TABLE = "video_play_data";
    private final SQLiteOpenHelper helper;
    private final Gson gson = new Gson();

    public VideoPlayDataEntityDaoUtil(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "video_play_data.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE
                        + " (course_id TEXT, short_video_id INTEGER, data TEXT, PRIMARY KEY (course_id, short_video_id))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The play data of the lesson with this id, or null when none is kept. */
    public VideoPlayDataEntity getEntity(String courseId) {
        // Matches on course id alone, so when one course has several short-video rows, ordering by
        // rowid with limit 1 returns the row with the lowest rowid; a null id is bound as the text
        // "null".
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"data"}, "course_id = ?",
                new String[]{String.valueOf(courseId)}, null, null, "rowid", "1")) {
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), VideoPlayDataEntity.class) : null;
        }
    }

    public void deleteEntity(VideoPlayDataEntity entity) {
        helper.getWritableDatabase().delete(TABLE, "course_id = ? AND short_video_id = ?",
                new String[]{String.valueOf(entity.getCourseId()), String.valueOf(entity.getShortVideoId())});
    }
}
