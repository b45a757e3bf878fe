package com.zenvetia.course.ui.vip;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetia.core.greendao.dao.CoursePackageEntity;
import com.zenvetia.core.greendao.entity.QuestionLibraryEntity;
import com.zenvetia.core.greendao.entity.SubjectEntity;
import com.zenvetia.core.greendao.entity.SubjectQuestionCountEntity;
import com.zenvetia.core.net.NetConfig;
import com.zenvetia.core.net.request.RequestBuilder;
import com.zenvetia.core.net.request.RequestFactory;
import com.zenvetia.core.net.request.callback.JsonCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The course package exercise tab's requests: the package's question libraries, a library's
 * subjects, and the subjects' question counts. A reply with rs 1 hands its resultMessage list on;
 * any other reply or a failed request goes to onLoadFailed. The paths are this presenter's; the
 * code names none.
 */
public class ExercisePresenter {
    private final ExerciseView view;

    public ExercisePresenter(ExerciseView view) {
        this.view = view;
    }

    /** The signed-in user's libraries of the package (by its name, the one key the package entity holds). */
    public void loadQuestionLibs(CoursePackageEntity packageEntity) {
        RequestBuilder builder = RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/questionLib/queryPackageLibs")
                .putUserParams();
        if (packageEntity != null) builder.addParam("packageName", packageEntity.getPackageName());
        request(builder, new TypeToken<List<QuestionLibraryEntity>>() {}.getType(),
                data -> view.onQuestionLibsLoaded((List<QuestionLibraryEntity>) data));
    }

    public void loadSubjects(int index, int questionLibId) {
        RequestBuilder builder = RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/questionLib/queryLibSubjects")
                .addIntParam("questionLibId", questionLibId);
        request(builder, new TypeToken<List<SubjectEntity>>() {}.getType(),
                data -> view.onSubjectsLoaded(index, (List<SubjectEntity>) data));
    }

    /**
     * The counts of the subjects subjectIds ("3,7,"), in that order; the five switches the tab
     * passes (1, 1, 0, 0, 0) go on as they are.
     */
    public void loadSubjectQuestionCounts(int index, boolean needOpen, String subjectIds,
                                          int first, int second, int third, int fourth, int fifth) {
        RequestBuilder builder = RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/questionLib/querySubjectCounts")
                .addParam("subjectIds", subjectIds)
                .addParam("switches", first + "," + second + "," + third + "," + fourth + "," + fifth);
        request(builder, new TypeToken<List<SubjectQuestionCountEntity>>() {}.getType(),
                data -> view.onSubjectQuestionCountsLoaded(index, needOpen, (List<SubjectQuestionCountEntity>) data));
    }

    private interface Result {
        void show(Object list);
    }

    private void request(RequestBuilder builder, Type type, Result result) {
        builder.build().enqueue(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject json, int id) {
                if (json.optInt("rs") != 1) {
                    view.onLoadFailed();
                    return;
                }
                JSONArray list = json.optJSONArray("resultMessage");
                result.show(list == null ? new ArrayList<>() : new Gson().fromJson(list.toString(), type));
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                view.onLoadFailed();
            }
        });
    }
}
