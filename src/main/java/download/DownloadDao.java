/*
 * Keeps each video download record as one row of a SQLite table: n_status copies the record's
 * status so the lists can filter on it, and data holds the whole entity as Gson JSON, which is all
 * that reads return. The single-record finders all pass their argument to getVodEntity. The done
 * and undone lists split on status 4, in rowid order.
 */
package download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.zenvetia.core.greendao.dao.VodDownLoadMyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The video download records (VodDownLoadMyEntity) in the app's database, one row a download id
 * (the live or webcast id that every lookup keys on), with its status for the done and undone
 * lists. Saving a record with a stored id replaces it.
 */
public class DownloadDao {
    /**
     * In DownloadState's mapping of nStatus 1 to 5, status 4 is FINISH_DOWN.
     */
    private static final int STATUS_DONE = 4;
    private static final String TABLE = "vod_download";
    private final SQLiteOpenHelper helper;
    private final Gson gson = new Gson();

    public DownloadDao(Context context) {
        // The application context is kept, so the helper holds no screen that made the dao.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "vod_download.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE
                        + " (download_id TEXT PRIMARY KEY, n_status INTEGER, data TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void save(VodDownLoadMyEntity entity) {
        ContentValues values = new ContentValues();
        values.put("download_id", entity.getDownLoadId());
        values.put("n_status", entity.getNStatus());
        values.put("data", gson.toJson(entity));
        // SQLite's REPLACE deletes the old row and inserts a new one with a new rowid, so
        // re-saving a record (say, a status change from 3 to 2) moves it to the end of the
        // rowid-ordered lists.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateVodEntity(VodDownLoadMyEntity entity) {
        save(entity);
    }

    public void deleteVodEntity(VodDownLoadMyEntity entity) {
        helper.getWritableDatabase().delete(TABLE, "download_id = ?", new String[]{String.valueOf(entity.getDownLoadId())});
    }

    public VodDownLoadMyEntity getVodEntity(String downloadId) {
        List<VodDownLoadMyEntity> found = query("download_id = ?", new String[]{String.valueOf(downloadId)});
        return found.isEmpty() ? null : found.get(0);
    }

    public VodDownLoadMyEntity queryByWebcastId(String webcastId) {
        return getVodEntity(webcastId);
    }

    public VodDownLoadMyEntity getEntity(String liveId) {
        return getVodEntity(liveId);
    }

    public VodDownLoadMyEntity findById(String classId) {
        return getVodEntity(classId);
    }

    public VodDownLoadMyEntity findByUuid(String uuid) {
        return getVodEntity(uuid);
    }

    public VodDownLoadMyEntity findByClassNumber(String classNumber) {
        return getVodEntity(classNumber);
    }

    public List<VodDownLoadMyEntity> getDoneVideoList() {
        return query("n_status = ?", new String[]{String.valueOf(STATUS_DONE)});
    }

    public List<VodDownLoadMyEntity> getUndoneVideoList() {
        // A row whose n_status is NULL fails this SQL comparison, so it is in neither list.
        return query("n_status != ?", new String[]{String.valueOf(STATUS_DONE)});
    }

    private List<VodDownLoadMyEntity> query(String selection, String[] args) {
        List<VodDownLoadMyEntity> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"data"}, selection, args,
                null, null, "rowid")) {
            while (cursor.moveToNext()) {
                // Each row is rebuilt from its JSON alone; the n_status column is never read back.
                list.add(gson.fromJson(cursor.getString(0), VodDownLoadMyEntity.class));
            }
        }
        return list;
    }
}
