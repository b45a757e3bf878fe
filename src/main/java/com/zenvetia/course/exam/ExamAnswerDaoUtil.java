/*
 * Keeps answers given on the device, and each record's paper progress, in the SQLite database
 * exam_answer.db: table answer is keyed by record, question and sub-question, and table paper by
 * record, each row holding its entity as Gson JSON. Every read and write goes through db(), which
 * lazily builds one shared helper and rebuilds it when handed a different application context.
 * Writes replace on conflict, so saving the same key again overwrites the earlier row.
 * submitAnswers only converts a request into store entities and never touches the database.
 */
package com.zenvetia.course.exam;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.zenvetia.core.greendao.dao.ExamAnswerStoreEntity;
import com.zenvetia.core.greendao.dao.ExamPaperEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers given on the device before they are handed in, one row a record, question and
 * sub-question (a new answer replaces the old), and each exam paper's progress, one row a record.
 */
public final class ExamAnswerDaoUtil {
    /**
     * The key columns repeat the entity's ids only for lookup and replacement; the full entity
     * lives as JSON in the data column.
     */
    private static final Gson GSON = new Gson();
    /**
     * Shared by all calls; helperContext records the application context this helper was built
     * with.
     */
    private static SQLiteOpenHelper helper;
    private static Context helperContext;

    private ExamAnswerDaoUtil() {
    }

    /**
     * Synchronized, so two threads cannot both build the helper at once; getWritableDatabase
     * creates the file and runs onCreate on first use.
     */
    private static synchronized SQLiteDatabase db(Context context) {
        if (helper == null || helperContext != context.getApplicationContext()) {
            helperContext = context.getApplicationContext();
            helper = new SQLiteOpenHelper(helperContext, "exam_answer.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // The composite key is what lets a later answer to the same question and
                    // sub-question replace the earlier one.
                    db.execSQL("CREATE TABLE answer (record_id INTEGER, question_id INTEGER, sub_id INTEGER, data TEXT,"
                            + " PRIMARY KEY (record_id, question_id, sub_id))");
                    db.execSQL("CREATE TABLE paper (record_id INTEGER PRIMARY KEY, data TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** The request's answers as rows to store, or null when it has none. */
    public static List<ExamAnswerStoreEntity> submitAnswers(ExamAnswerRequest request) {
        // A null request or answer list gives null, but null entries are only skipped, so answers
        // [a, null, b] give two rows and [null] an empty list.
        if (request == null || request.getAnswers() == null) {
            return null;
        }
        List<ExamAnswerStoreEntity> list = new ArrayList<>();
        for (ExamAnswerEntity answer : request.getAnswers()) {
            if (answer == null) {
                continue;
            }
            ExamAnswerStoreEntity entity = new ExamAnswerStoreEntity();
            // Record and user ids come from the request; the rest comes from each answer.
            entity.setRecordId(request.getRecordId());
            entity.setUserId(request.getUserId());
            entity.setQuestionId(answer.getQuestionId());
            entity.setQuestionSubId(answer.getQuestionSubId());
            entity.setQuestionType(answer.getQuestionType());
            entity.setAnswer(answer.getAnswer());
            entity.setAnswerTime(answer.getAnswerTime());
            entity.setSequence(answer.getSequence());
            list.add(entity);
        }
        return list;
    }

    public static void saveAnswer(Context context, ExamAnswerStoreEntity entity) {
        ContentValues values = new ContentValues();
        values.put("record_id", entity.getRecordId());
        values.put("question_id", entity.getQuestionId());
        values.put("sub_id", entity.getQuestionSubId());
        values.put("data", GSON.toJson(entity));
        // CONFLICT_REPLACE deletes any row with the same record, question and sub id before
        // inserting.
        db(context).insertWithOnConflict("answer", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored answers of the record in question order, or null when none is stored. */
    public static List<ExamAnswerStoreEntity> getStoredAnswers(Context context, int recordId) {
        List<ExamAnswerStoreEntity> list = new ArrayList<>();
        // Rows come back ordered by question then sub id, for example (5,0), (5,1), (7,0);
        // try-with-resources closes the cursor.
        try (Cursor cursor = db(context).query("answer", new String[]{"data"}, "record_id = ?",
                new String[]{String.valueOf(recordId)}, null, null, "question_id, sub_id")) {
            while (cursor.moveToNext()) {
                list.add(GSON.fromJson(cursor.getString(0), ExamAnswerStoreEntity.class));
            }
        }
        // An empty result becomes null, so callers test for null, not emptiness.
        return list.isEmpty() ? null : list;
    }

    public static void clearAnswers(Context context, int recordId) {
        db(context).delete("answer", "record_id = ?", new String[]{String.valueOf(recordId)});
    }

    public static ExamPaperEntity getExamPaper(Context context, int recordId) {
        try (Cursor cursor = db(context).query("paper", new String[]{"data"}, "record_id = ?",
                new String[]{String.valueOf(recordId)}, null, null, null)) {
            // record_id is the primary key, so at most one row matches.
            return cursor.moveToFirst() ? GSON.fromJson(cursor.getString(0), ExamPaperEntity.class) : null;
        }
    }

    /** Keeps the record (a quiz's) on the device: its paper row with no progress yet, unless it has one. */
    public static void saveRecordId(Context context, int recordId) {
        // Inserts only when absent, so an existing row's progress, such as jumpQuestionIndex, is
        // not reset.
        if (getExamPaper(context, recordId) == null) {
            ExamPaperEntity paper = new ExamPaperEntity();
            paper.setRecordId(recordId);
            updatePaper(context, paper);
        }
    }

    public static void updatePaper(Context context, ExamPaperEntity paper) {
        ContentValues values = new ContentValues();
        values.put("record_id", paper.getRecordId());
        values.put("data", GSON.toJson(paper));
        db(context).insertWithOnConflict("paper", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
