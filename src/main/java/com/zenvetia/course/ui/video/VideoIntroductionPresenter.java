/*
 * loadData sends two independent requests for the stored course id, so setCourseId has to run
 * first. Their replies may arrive in either order, and each one updates its own part of the
 * fragment. applyCourse takes its own course id and passes the chosen status back to the view
 * along with the server's text. Every reply is read from a JSON envelope of rs and resultMessage,
 * and counts only when rs is 1 and resultMessage is of the expected kind.
 */
package com.zenvetia.course.ui.video;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetia.core.greendao.entity.IntroductionEntity;
import com.zenvetia.core.net.ApiHost;
import com.zenvetia.core.net.request.RequestFactory;
import com.zenvetia.core.net.request.callback.JsonCallback;
import com.zenvetia.course.entity.LecturesCourseEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import okhttp3.Call;

/**
 * Loads the video page's introduction of one course (course/lesson/introduction) and the lectures
 * recommended beside it (course/lesson/recommend), and signs up for the course or cancels
 * (course/lesson/apply). A reply with rs 1 is shown; a course with no introduction shows the no-data
 * view, a failed request the no-network view.
 */
public class VideoIntroductionPresenter {
    private final Activity activity;
    private final VideoIntroductionFragment view;
    /**
     * Stays 0 until setCourseId runs, and loadData sends whatever value is here.
     */
    private int courseId;

    public VideoIntroductionPresenter(Activity activity, VideoIntroductionFragment view) {
        this.activity = activity;
        this.view = view;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void loadData() {
        RequestFactory.newBuilder()
                .url(ApiHost.getLiveUrl() + "/course/lesson/introduction")
                .param("courseId", courseId)
                .withCommonParams()
                .withContext(activity)
                .build()
                .enqueue(new JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject json, int id) {
                        // Any reply, even one with no data, hides a no-network view left by an
                        // earlier failure.
                        view.setNoNetworkVisible(false);
                        JSONObject result = json.optJSONObject("resultMessage");
                        // For example, rs 1 with a resultMessage object shows the introduction,
                        // while rs 0, or rs 1 with resultMessage absent or not an object, shows
                        // the no-data view instead.
                        boolean none = json.optInt("rs") != 1 || result == null;
                        view.setNoDataVisible(none);
                        if (!none) {
                            // Gson fills IntroductionEntity by matching the object's field names.
                            view.showIntroduction(new Gson().fromJson(result.toString(), IntroductionEntity.class));
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        // The no-data view is left as it was.
                        view.setNoNetworkVisible(true);
                    }
                });
        // Sent straight after the first request without waiting for it, and without the common
        // params that the other two requests add.
        RequestFactory.newBuilder()
                .url(ApiHost.getLiveUrl() + "/course/lesson/recommend")
                .param("courseId", courseId)
                .withContext(activity)
                .build()
                .enqueue(new JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject json, int id) {
                        JSONArray result = json.optJSONArray("resultMessage");
                        // A reply that lacks rs 1 or an array leaves the recommended list
                        // unchanged.
                        if (json.optInt("rs") == 1 && result != null) {
                            List<LecturesCourseEntity> courses = new Gson().fromJson(result.toString(),
                                    new TypeToken<List<LecturesCourseEntity>>() { }.getType());
                            view.showRecommendedCourses(courses);
                        }
                    }
                });
    }

    /** applyStatus 1 signs up, 0 cancels; the reply's content is the lecture's reminder text. */
    public void applyCourse(int courseId, final int applyStatus) {
        RequestFactory.newBuilder()
                .url(ApiHost.getLiveUrl() + "/course/lesson/apply")
                .param("courseId", courseId)
                .param("applyStatus", applyStatus)
                .withCommonParams()
                .withContext(activity)
                .build()
                .enqueue(new JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject json, int id) {
                        JSONObject result = json.optJSONObject("resultMessage");
                        if (json.optInt("rs") == 1 && result != null) {
                            // The status passed to the view is the one from the request, not read
                            // from the reply, and optString yields an empty string when content is
                            // absent.
                            view.updateApplyState(applyStatus, result.optString("content"));
                        }
                    }
                });
    }
}
