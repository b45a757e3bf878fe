package com.zenvetia.course.ui.vip.exercise;

import android.content.Context;

import com.zenvetia.core.net.NetConfig;
import com.zenvetia.core.net.request.RequestFactory;
import com.zenvetia.core.net.request.callback.JsonCallback;
import com.zenvetia.core.utils.AccountUtils;

import org.json.JSONObject;

/**
 * Sends a question's answer with the seconds spent on it; once the server takes it, the listener
 * marks the question answered on the card. The path is this class's, in the style of the paper's
 * own request (mobile_uc/my_tiku/...).
 */
public class ExerciseTimer {
    private ExerciseTimerListener listener;

    public interface ExerciseTimerListener {
        void updateCardAnswered(int childFragmentIndex, boolean answered);
    }

    public void setListener(ExerciseTimerListener listener) {
        this.listener = listener;
    }

    public void submitAnswer(Context context, int questionId, String userPaperId, String answer, int duration, final int index) {
        RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/mobile_uc/my_tiku/submitWorkQuestionAnswer.action")
                .addParam("userId", AccountUtils.getUserId(context))
                .addIntParam("questionId", questionId)
                .addParam("userPaperId", userPaperId)
                .addParam("answer", answer)
                .addIntParam("duration", duration)
                .build().enqueue(new JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject json, int id) {
                        if (json.optInt("rs") == 1 && listener != null) listener.updateCardAnswered(index, true);
                    }
                });
    }
}
