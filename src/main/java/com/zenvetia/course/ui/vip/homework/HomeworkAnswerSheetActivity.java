/*
 * Shows a homework paper's answer sheet: the time text passed in by the caller, a five-column grid
 * of the paper's answer card, and a button that hands the paper in. The paper is not fetched here;
 * it is read back as JSON from app preferences under the key of the paper request, so it is
 * whatever was last stored there. On hand-in, each question's id and current result are posted
 * together with the user, paper and teaching unit ids. The screen closes only when the server
 * answers with rs 1.
 */
package com.zenvetia.course.ui.vip.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.greendao.entity.QuestionDetailEntity;
import com.zenvetia.core.net.NetConfig;
import com.zenvetia.core.net.request.RequestFactory;
import com.zenvetia.core.net.request.callback.JsonCallback;
import com.zenvetia.core.ui.base.BaseActivity;
import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.core.utils.AppPreferences;
import com.zenvetia.course.R;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A homework paper's answer sheet, after its last question: the time spent, the answer card of the
 * paper the question screen kept, and handing the paper in with its answers. The hand-in path is
 * this screen's, in the style of the paper's own request.
 */
public class HomeworkAnswerSheetActivity extends BaseActivity {
    private static final String PAPER_ID = "paperId";
    private static final String TEACH_UNIT_ID = "teachUnitId";
    private static final String TIME_TEXT = "timeText";
    private QuestionDetailEntity detail;

    /**
     * Packs what this screen needs into the intent extras: the paper and teaching unit ids for the
     * hand-in, and the time text already formatted by the caller, such as "05:07".
     */
    public static Intent createIntent(Context context, String paperId, int teachUnitId, String timeText) {
        Intent intent = new Intent(context, HomeworkAnswerSheetActivity.class);
        intent.putExtra(PAPER_ID, paperId);
        intent.putExtra(TEACH_UNIT_ID, teachUnitId);
        intent.putExtra(TIME_TEXT, timeText);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_homework_answer_sheet);
        super.onCreate(savedInstanceState);
        setToolbarTitle("答题卡");
        ((TextView) findViewById(R.id.tv_answer_sheet_time)).setText(getIntent().getStringExtra(TIME_TEXT));
        // An empty stored string means no paper was kept. In that case detail stays null, the card
        // shows no cells, and the hand-in sends an empty answer list.
        String json = AppPreferences.getInstance(this).getString("mobile_uc/my_tiku/retrieveWorkQuestionDetailList.action", "");
        detail = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, QuestionDetailEntity.class);
        ArrayList<QuestionDetailEntity.QuestionCardEntity> cards = detail == null || detail.getCardList() == null
                ? new ArrayList<>() : detail.getCardList();
        RecyclerView card = findViewById(R.id.rv_answer_sheet);
        card.setLayoutManager(new GridLayoutManager(this, 5));
        // A currentIndex of -1 matches no position, so no cell on this sheet is drawn bold.
        card.setAdapter(new HomeworkAnswersheetAdapter3(this, cards, -1));
        findViewById(R.id.btn_submit_homework).setOnClickListener(v -> submit());
    }

    /** The paper's answers, each question's id with the learner's answer. */
    private void submit() {
        // Each entry pairs a question's id with its stored result, in the paper's question order.
        // The whole array is sent as a single JSON string parameter.
        JsonArray answers = new JsonArray();
        if (detail != null && detail.getQuestionList() != null) {
            for (QuestionDetailEntity.QuestionListEntity question : detail.getQuestionList()) {
                JsonObject answer = new JsonObject();
                answer.addProperty("questionId", question.getQuestionId());
                answer.addProperty("answer", question.getQuestionResult());
                answers.add(answer);
            }
        }
        RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/mobile_uc/my_tiku/submitWorkPaper.action")
                .addParam("userId", AccountUtils.getUserId(this))
                .addParam("paperId", getIntent().getStringExtra(PAPER_ID))
                .addIntParam("teachUnitId", getIntent().getIntExtra(TEACH_UNIT_ID, 0))
                .addParam("answers", answers.toString())
                .build().enqueue(new JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject json, int id) {
                        // Any rs other than 1 keeps the screen open with a retry toast, so the
                        // learner can press the button again.
                        if (json.optInt("rs") != 1) {
                            ToastUtils.showToast(HomeworkAnswerSheetActivity.this, "提交失败，请重试");
                            return;
                        }
                        ToastUtils.showToast(HomeworkAnswerSheetActivity.this, "作业已提交");
                        finish();
                    }
                });
    }
}
