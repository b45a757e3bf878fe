/*
 * Fetches a homework paper and hands it to the view. It also runs a seconds counter on the main
 * thread and reports each value as "mm:ss" text. Loading the paper is independent of the clock.
 * startTimer sets the starting count and begins ticking, while pauseTimer and resumeTimer stop and
 * restart the ticks without touching the count.
 */
package com.zenvetia.course.ui.vip.homework;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zenvetia.core.greendao.entity.QuestionDetailEntity;
import com.zenvetia.core.net.NetConfig;
import com.zenvetia.core.net.request.RequestFactory;
import com.zenvetia.core.net.request.callback.JsonCallback;

import org.json.JSONObject;

import java.util.Locale;

/**
 * The homework question screen's paper (mobile_uc/my_tiku/retrieveWorkQuestionDetailList.action,
 * the key the screen keeps a paper under) and its clock: the seconds spent, counted on from the
 * time recorded for the paper, a tick a second while the screen is in front.
 */
public class HomeworkDetailPresenter {
    private final HomeworkDetailView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The seconds counted so far; only startTimer and the tick write it.
     */
    private int seconds;
    /**
     * Guards against posting the tick twice, which would make the clock advance two seconds every
     * second.
     */
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            show();
            // Each tick schedules the next one, so the clock keeps running until pauseTimer
            // removes it.
            handler.postDelayed(this, 1000);
        }
    };

    public HomeworkDetailPresenter(HomeworkDetailView view) {
        this.view = view;
    }

    public void loadQuestionDetail(String paperId, int teachUnitId, String userId) {
        RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/mobile_uc/my_tiku/retrieveWorkQuestionDetailList.action")
                .addParam("paperId", paperId)
                .addIntParam("teachUnitId", teachUnitId)
                .addParam("userId", userId)
                .build().enqueue(new JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject json, int id) {
                        JSONObject data = json.optInt("rs") == 1 ? json.optJSONObject("resultMessage") : null;
                        // If rs is not 1 or resultMessage is missing, the response is dropped and
                        // the view hears nothing.
                        if (data == null) return;
                        QuestionDetailEntity detail = new Gson().fromJson(data.toString(), QuestionDetailEntity.class);
                        view.onQuestionDataLoaded(detail);
                        view.onCardListChanged(detail.getCardList());
                    }
                });
    }

    public void startTimer(int recordedTime) {
        // Resets the count even while the clock is running. resumeTimer then returns at once, so
        // no second tick gets posted.
        seconds = recordedTime;
        show();
        resumeTimer();
    }

    public void pauseTimer() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void resumeTimer() {
        if (running) return;
        running = true;
        handler.postDelayed(tick, 1000);
    }

    private void show() {
        // Minutes are not wrapped into hours: 307 seconds shows "05:07", and 6000 shows "100:00".
        view.setTimeText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60), seconds);
    }
}
