package com.zenvetia.course.ui.vip.exercise;

import android.content.Context;

import com.google.gson.Gson;
import com.zenvetia.core.greendao.entity.QuestionDetailEntity;
import com.zenvetia.core.net.NetConfig;
import com.zenvetia.core.net.request.RequestBuilder;
import com.zenvetia.core.net.request.RequestFactory;
import com.zenvetia.core.net.request.callback.JsonCallback;
import com.zenvetia.core.utils.AccountUtils;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * A page of a knowledge node's questions for the signed-in user (or of its wrong ones), handed to
 * the callback; a failed request hands on none. The paths are this request's; the code names none.
 */
public class QuestionRequest {
    private final Context context;
    private ExerciseView callback;

    public QuestionRequest(Context context) {
        this.context = context;
    }

    public void setCallback(ExerciseView callback) {
        this.callback = callback;
    }

    /** type is the kind of practice the caller passes (0 a knowledge node's); questionIds, when set, narrows the page to them. */
    public void requestQuestions(int pageSize, int pageIndex, int type, int nodeId, String questionIds) {
        request("questionLib/knowledge/questions", pageSize, pageIndex, type, nodeId, questionIds);
    }

    public void requestErrorQuestions(int pageSize, int pageIndex, int type, int nodeId, String questionIds) {
        request("questionLib/knowledge/errorQuestions", pageSize, pageIndex, type, nodeId, questionIds);
    }

    private void request(String path, int pageSize, int pageIndex, int type, int nodeId, String questionIds) {
        RequestBuilder builder = RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/" + path)
                .addParam("userId", AccountUtils.getUserId(context))
                .addIntParam("pageSize", pageSize).addIntParam("pageIndex", pageIndex)
                .addIntParam("type", type).addIntParam("nodeId", nodeId);
        if (questionIds != null) builder.addParam("questionIds", questionIds);
        builder.build().enqueue(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject json, int id) {
                JSONObject data = json.optInt("rs") == 1 ? json.optJSONObject("resultMessage") : null;
                deliver(data == null ? null : new Gson().fromJson(data.toString(), QuestionDetailEntity.class));
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                deliver(null);
            }
        });
    }

    private void deliver(QuestionDetailEntity questions) {
        if (callback != null) callback.onQuestionDetailLoaded(questions);
    }
}
