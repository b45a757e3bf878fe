/*
 * Every load goes through request. request adds the URL and userId, lets a Params lambda add the
 * rest, and on rs 1 passes the raw resultMessage to a Result lambda. Each lambda checks the JSON
 * type itself, and an unexpected shape becomes an empty list, an empty object or null rather than
 * an error. The two exam lists share loadExamPage and the single public page counter, so one
 * presenter should page only one list. Each exam request calls showLoading first and advances page
 * after its reply.
 */
package com.zenvetia.course.newquestionlibrary.chapter;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetia.core.net.NetConfig;
import com.zenvetia.core.net.request.RequestBuilder;
import com.zenvetia.core.net.request.RequestFactory;
import com.zenvetia.core.net.request.callback.JsonCallback;
import com.zenvetia.course.entity.ChapterEntity;
import com.zenvetia.course.entity.ChapterLastExerciseEntity;
import com.zenvetia.course.entity.NodeEntity;
import com.zenvetia.course.entity.RealExamEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The chapter practice screen's requests: a subject's chapters, a chapter's nodes, the last
 * practised node, and the past (or model) exam papers page by page (page is the next page to ask for; it moves
 * on only after a page arrives). A reply with rs 1 hands on its resultMessage; any other reply or a
 * failed request goes to onNetworkError. The paths are this presenter's; the code names none.
 */
public class ChapterPresenter {
    /**
     * Rows asked for per exam page. The end-of-list test also compares against it.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Implementers that use only some lists, such as ModelExamFragment, give the other callbacks
     * empty bodies.
     */
    public interface ChapterView {
        void onChaptersLoaded(int total, List<ChapterEntity> chapters);

        void onNodesLoaded(List<NodeEntity> nodes, int chapterIndex);

        void onLastExerciseLoaded(@Nullable ChapterLastExerciseEntity lastExerciseNode);

        void onExamsLoaded(int total, List<RealExamEntity> exams);

        /** The last page has arrived. */
        void onLoadFinished();

        /** There is nothing to show. */
        void onSuccess();

        void onNetworkError();

        void showLoading();
    }

    private final ChapterView view;
    /**
     * The field is public so views can read it. A value of 1 means no exam page has arrived yet.
     * It is never reset here, so starting a list over takes a new presenter.
     */
    public int page = 1;

    public ChapterPresenter(ChapterView view) {
        this.view = view;
    }

    public void loadChapters(int userId, int ordDetailId, int subjectId) {
        request("questionLib/queryChapterList", userId, params -> params
                .addIntParam("ordDetailId", ordDetailId).addIntParam("subjectId", subjectId), data -> {
            // A missing or non-object resultMessage becomes an empty object, which yields total 0
            // and an empty chapter list.
            JSONObject result = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
            List<ChapterEntity> chapters = list(result.optJSONArray("chapterList"), new TypeToken<List<ChapterEntity>>() {}.getType());
            view.onChaptersLoaded(result.optInt("total"), chapters);
        });
    }

    public void loadNodes(int userId, int firstLevelNodeId, int chapterIndex) {
        request("questionLib/queryChapterNodes", userId, params -> params
                .addIntParam("firstLevelNodeId", firstLevelNodeId), data -> {
            // chapterIndex is echoed back unchanged, so the view knows which chapter these nodes
            // belong to.
            view.onNodesLoaded(list(data instanceof JSONArray ? (JSONArray) data : null, new TypeToken<List<NodeEntity>>() {}.getType()), chapterIndex);
        });
    }

    public void loadLastExercise(int userId, int ordDetailId, int subjectId) {
        request("questionLib/queryLastExercise", userId, params -> params
                .addIntParam("ordDetailId", ordDetailId).addIntParam("subjectId", subjectId), data -> {
            // Any resultMessage that is not an object, including a missing one, reaches the view
            // as null.
            view.onLastExerciseLoaded(data instanceof JSONObject
                    ? new Gson().fromJson(data.toString(), ChapterLastExerciseEntity.class) : null);
        });
    }

    public void loadExams(int userId, int ordDetailId, int subjectId) {
        loadExamPage("questionLib/queryRealExamList", userId, ordDetailId, subjectId);
    }

    public void loadModelExams(int userId, int ordDetailId, int subjectId) {
        loadExamPage("questionLib/queryModelExamList", userId, ordDetailId, subjectId);
    }

    private void loadExamPage(String path, int userId, int ordDetailId, int subjectId) {
        // Called before the request is sent, so a view can set a busy flag and skip repeated
        // scroll-triggered loads.
        view.showLoading();
        // page is read while the parameters are built, that is, at the time of the call.
        request(path, userId, params -> params
                .addIntParam("ordDetailId", ordDetailId).addIntParam("subjectId", subjectId)
                .addIntParam("page", page).addIntParam("pageSize", PAGE_SIZE), data -> {
            JSONObject result = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
            int total = result.optInt("total");
            List<RealExamEntity> exams = list(result.optJSONArray("paperList"), new TypeToken<List<RealExamEntity>>() {}.getType());
            view.onExamsLoaded(total, exams);
            // Paging ends on a short page or once the rows asked for reach total. With total 45,
            // page 3 gives 60 ≥ 45, so it ends. With total 40, page 2 ends even with a full 20
            // rows. With total 45, page 1 gives 20 < 45, so paging continues.
            if (exams.size() < PAGE_SIZE || page * PAGE_SIZE >= total) {
                view.onLoadFinished();
            }
            // page advances even after onLoadFinished. On an error it stays put, so a retry asks
            // for the same page again.
            page++;
        });
    }

    private static <T> List<T> list(@Nullable JSONArray array, Type type) {
        // A missing array yields a new empty list, so callers can add to or iterate over it
        // without a null check.
        if (array == null) return new ArrayList<>();
        return new Gson().fromJson(array.toString(), type);
    }

    /**
     * These single-method interfaces let each loader pass lambdas for its parameters and for its
     * reply handling.
     */
    private interface Params {
        RequestBuilder add(RequestBuilder builder);
    }

    private interface Result {
        void show(Object resultMessage);
    }

    private void request(String path, int userId, Params params, Result result) {
        RequestBuilder builder = RequestFactory.newBuilder()
                .url(NetConfig.getExamServer() + "/" + path)
                .addIntParam("userId", userId);
        // add returns the builder, so the caller's chain ends straight in build and enqueue.
        params.add(builder).build().enqueue(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject json, int id) {
                // A missing rs reads as 0 through optInt, so it is also treated as a network
                // error.
                if (json.optInt("rs") != 1) {
                    view.onNetworkError();
                    return;
                }
                // opt hands over the value as it is, or null when the key is missing. Each Result
                // does its own instanceof check.
                result.show(json.opt("resultMessage"));
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                view.onNetworkError();
            }
        });
    }
}
