package com.zenvetia.course.ui.vip.exercise;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetia.core.greendao.entity.KnowledgeTreeEntity;
import com.zenvetia.core.greendao.entity.QuestionDetailEntity;
import com.zenvetia.core.greendao.entity.QuestionHistoryEntity;
import com.zenvetia.core.greendao.entity.TreeQuestionCountEntity;
import com.zenvetia.core.net.NetConfig;
import com.zenvetia.core.net.request.RequestBuilder;
import com.zenvetia.core.net.request.RequestFactory;
import com.zenvetia.core.net.request.callback.JsonCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import okhttp3.Call;

/**
 * A subject's knowledge tree for the signed-in user: the last practised node, a level of the tree
 * (the subject's top level, or a node's children), the nodes' counts, and clearing a node's
 * record. A reply with rs 1 hands its resultMessage on; anything else shows nothing. The paths are
 * this presenter's; the code names none.
 */
public class KnowledgeTreePresenter {
    private final KnowledgeTreeView view;

    public KnowledgeTreePresenter(KnowledgeTreeView view) {
        this.view = view;
    }

    public void loadHistory(int subjectId) {
        request(builder("questionLib/knowledge/history").addIntParam("subjectId", subjectId), data -> {
            if (data instanceof JSONObject)
                view.showHistoryDialog(new Gson().fromJson(data.toString(), QuestionHistoryEntity.class));
        });
    }

    public void loadKnowledgeTree(boolean isError, int subjectId) {
        loadKnowledgeTree(isError, subjectId, 0);
    }

    /** The children of parentNodeId (0: the subject's top level); in error mode the nodes of wrong questions. */
    public void loadKnowledgeTree(boolean isError, int subjectId, int parentNodeId) {
        request(builder("questionLib/knowledge/tree").addIntParam("subjectId", subjectId)
                .addIntParam("parentNodeId", parentNodeId).addIntParam("isError", isError ? 1 : 0), data -> {
            if (data instanceof JSONArray)
                view.onTreeLoaded(new Gson().fromJson(data.toString(), new TypeToken<List<KnowledgeTreeEntity>>() {}.getType()));
        });
    }

    /** The counts of the nodes nodeIds ("3,5,"), in that order. */
    public void loadQuestionCounts(String nodeIds, boolean isError) {
        request(builder("questionLib/knowledge/counts").addParam("nodeIds", nodeIds)
                .addIntParam("isError", isError ? 1 : 0), data -> {
            if (data instanceof JSONArray)
                view.onCountsLoaded(new Gson().fromJson(data.toString(), new TypeToken<List<TreeQuestionCountEntity>>() {}.getType()));
        });
    }

    public void clearRecord(int nodeId) {
        request(builder("questionLib/knowledge/clearRecord").addIntParam("nodeId", nodeId), data -> view.restartPractice(nodeId));
    }

    /** Opens the questions at the first one not yet answered (the first, when all are). */
    public void handleQuestionDetail(QuestionDetailEntity questions) {
        view.hideLoading();
        if (questions == null || questions.getQuestionList() == null || questions.getQuestionList().isEmpty())
            return;
        int index = 0;
        List<QuestionDetailEntity.QuestionListEntity> list = questions.getQuestionList();
        for (int i = 0; i < list.size(); i++) {
            String result = list.get(i).getQuestionResult();
            if (result == null || result.isEmpty()) {
                index = i;
                break;
            }
        }
        view.openQuestionDetail(questions, index);
    }

    private static RequestBuilder builder(String path) {
        return RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/" + path).putUserParams();
    }

    private interface Result {
        void show(Object resultMessage);
    }

    private void request(RequestBuilder builder, Result result) {
        builder.build().enqueue(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject json, int id) {
                if (json.optInt("rs") == 1) result.show(json.opt("resultMessage"));
                else view.hideLoading();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                view.hideLoading();
            }
        });
    }
}
