/*
 * Sends one request per kind of data to the course host and routes each answer onward: play
 * parameters, chapters and knowledge points go to the PlaybackListener given at construction, quiz
 * papers go to QuizzesManager, and study progress goes to a caller's ResultCallback. create
 * chooses SixteenBitPresenter for supplier 1 and the base class for any other. The sixteenBit flag
 * must be set before requestPlayParams, which is the only request that sends it.
 */
package com.zenvetia.course.ui.video.newVideo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zalrerex.sdk.module.ChapterEntity;
import com.zenvetia.core.net.ApiHost;
import com.zenvetia.core.net.ResultCallback;
import com.zenvetia.core.net.request.JsonCallback;
import com.zenvetia.core.net.request.RequestBuilder;
import com.zenvetia.core.net.request.RequestFactory;
import com.zenvetia.course.entity.KnowledgeLisEntity;
import com.zenvetia.course.entity.QuizzesPaperEntity;
import com.zenvetia.course.newExamlibrary.QuizzesManager;

import java.util.List;

import okhttp3.Call;

/**
 * The live page's requests to the course service: the play parameters of a class, its chapter
 * points and knowledge points, its quiz papers (handed on through QuizzesManager), the saved study
 * progress, and how long it was watched. Answers reach the page (PlaybackListener) on the main
 * thread.
 */
public class VideoPresenter {
    /** The quiz papers of a class, and whether they are the new kind of paper. */
    static class QuizzesPapers {
        /**
         * Passed to QuizzesManager together with papers, unchanged.
         */
        boolean isNewQuizzes;
        List<QuizzesPaperEntity> papers;
    }

    /** The play parameters of a class: the stream (or room) and, for a live class, its time key. */
    static class PlayParams {
        /**
         * Both values go to startPlay exactly as received.
         */
        String valueData;
        String valueTime;
    }

    protected final Context context;
    protected final PlaybackListener view;
    protected final int supplier;
    protected final boolean isPoint;
    /**
     * Not final: set after construction and read only when requestPlayParams builds its query.
     */
    protected boolean sixteenBit;

    VideoPresenter(Context context, PlaybackListener view, int supplier, boolean isPoint) {
        this.context = context;
        this.view = view;
        this.supplier = supplier;
        this.isPoint = isPoint;
    }

    /** The talk-fun rooms (supplier 1) also serve the 16bit subject's classes. */
    public static VideoPresenter create(Context context, PlaybackListener view, int supplier, boolean isPoint) {
        // Supplier 1 gets SixteenBitPresenter, which adds only a constructor to this class; any
        // other value gets a plain VideoPresenter.
        if (supplier == 1) {
            return new SixteenBitPresenter(context, view, supplier, isPoint);
        }
        return new VideoPresenter(context, view, supplier, isPoint);
    }

    public void setSixteenBit(boolean sixteenBit) {
        this.sixteenBit = sixteenBit;
    }

    protected RequestBuilder request(String path) {
        // Paths are appended to ApiHost.getHost(); getStudyProgress uses the study record host and
        // does not go through here.
        return RequestFactory.newRequest().url(ApiHost.getHost() + path);
    }

    public void requestPlayParams(String classNumber, String stuId, String userNumber, long teachUnitId, int type,
                                  boolean isFree, int courseStatus, boolean isMakeMissed, String makeUpId,
                                  boolean isShortVideo) {
        // For a make-up class, makeUpId is sent as the class number, so the server answers for the
        // make-up rather than the original class.
        request("/course/live/playParams")
                .putParams("classNumber", isMakeMissed ? makeUpId : classNumber)
                .putParams("stuId", stuId)
                .putParams("userNumber", userNumber)
                .putLong("teachUnitId", teachUnitId)
                .putParams("type", type)
                .putParams("isFree", isFree)
                .putParams("courseStatus", courseStatus)
                .putParams("isShortVideo", isShortVideo)
                .putParams("supplier", supplier)
                .putParams("sixteenBit", sixteenBit)
                .build().execute(new JsonCallback<PlayParams>() {
                    @Override
                    public void onResponse(PlayParams params, int id) {
                        view.startPlay(params.valueData, params.valueTime);
                    }

                    @Override
                    public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                        // A failure reaches the page twice: first the raw exception message
                        // (String.valueOf turns a null message into "null"), then a fixed text for
                        // the viewer.
                        view.onLoadFailed(String.valueOf(e.getMessage()));
                        view.onPlayFailed("视频加载失败，请稍后重试");
                    }
                });
    }

    public void requestQuizzes(int teachUnitId, String groupId) {
        // Marked as asked for by the viewer (manual = true).
        loadQuizzes(teachUnitId, groupId, true);
    }

    /** Looks the papers up without the viewer asking; an unfinished one is offered all the same. */
    public void checkQuizzesStatus(int teachUnitId, String groupId, int supplier) {
        // The same lookup marked as not asked for (manual = false).
        loadQuizzes(teachUnitId, groupId, false);
    }

    private void loadQuizzes(int teachUnitId, String groupId, final boolean manual) {
        request("/course/live/quizzesPapers")
                .putParams("teachUnitId", teachUnitId)
                .putParams("groupId", groupId)
                .build().execute(new JsonCallback<QuizzesPapers>() {
                    @Override
                    public void onResponse(QuizzesPapers result, int id) {
                        // A null or empty paper list does not reach QuizzesManager at all, so the
                        // page hears nothing.
                        if (result.papers != null && !result.papers.isEmpty()) {
                            QuizzesManager.getInstance().onQuizzesLoaded(result.papers, result.isNewQuizzes, manual);
                        }
                    }
                });
    }

    public void loadPointVideoInfo(long teachUnitId) {
        // Point videos send shortVideoId 0. Both this and loadShortVideoInfo go through
        // loadChapters, so the chapters reach the page as onPointChapterList and this class never
        // calls onChapterList.
        loadChapters(teachUnitId, 0);
    }

    public void loadShortVideoInfo(long teachUnitId, long shortVideoId) {
        loadChapters(teachUnitId, shortVideoId);
    }

    private void loadChapters(long teachUnitId, long shortVideoId) {
        request("/course/live/pointChapters")
                .putLong("teachUnitId", teachUnitId)
                .putLong("shortVideoId", shortVideoId)
                .build().execute(new JsonCallback<List<ChapterEntity>>() {
                    @Override
                    public void onResponse(List<ChapterEntity> chapters, int id) {
                        view.onPointChapterList(chapters);
                    }

                    @Override
                    public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                        view.onLoadError(String.valueOf(e.getMessage()));
                    }
                });
    }

    public void loadChapterKnowledge(long teachUnitId) {
        // Gives the same request and callback as loadKnowledgeList.
        loadKnowledgeList(teachUnitId);
    }

    public void loadKnowledgeList(long teachUnitId) {
        request("/course/live/knowledgeList")
                .putLong("teachUnitId", teachUnitId)
                .build().execute(new JsonCallback<List<KnowledgeLisEntity>>() {
                    @Override
                    public void onResponse(List<KnowledgeLisEntity> knowledgeList, int id) {
                        view.onKnowledgeList(knowledgeList);
                    }
                });
    }

    /** Reports how many times the class was opened; the answer is not read. */
    public void reportPlayTimes(int teachUnitId, int times) {
        // Executed with a null callback, so neither success nor failure is handled.
        request("/course/live/playTimes")
                .putParams("teachUnitId", teachUnitId)
                .putParams("times", times)
                .build().execute(null);
    }

    /** The fraction of the video watched last time (0..1). */
    public void getStudyProgress(long teachUnitId, long shortVideoId, String videoType,
                                 final ResultCallback<Double> callback) {
        RequestBuilder builder = RequestFactory.newRequest()
                .url(ApiHost.getStudyRecordHost() + "/studyRecord/getStudyRecord")
                .putLong("teachUnitId", teachUnitId)
                .putParams("videoType", videoType);
        // Sent only when positive; a 0 or negative id leaves the parameter out, so the record is
        // asked for the whole teaching unit.
        if (shortVideoId > 0) {
            builder.putLong("shortVideoId", shortVideoId);
        }
        builder.build().execute(new JsonCallback<Double>() {
            @Override
            public void onResponse(Double progress, int id) {
                // The value goes to the caller as received, without range checks.
                callback.onSuccess(progress);
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                // The exception is passed to the caller as it is.
                callback.onFailure(e);
            }
        });
    }
}
