package com.zenvetia.course.newExamlibrary

import android.os.Bundle
import android.widget.TextView
import com.google.gson.Gson
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.course.entity.IntelliPushResultEntity
import org.json.JSONObject

/**
 * The outcome of a round of pushed questions: the predicted score, how much it rose, and the notice.
 * Handed in just now, the homework page gives them as extras; opened by route for a record handed in
 * before (recordId, questionStatus), the screen loads them (the path is this screen's; the code names none).
 */
class QuestionPushResultActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = TextView(this)
        setContentView(view)
        if (intent.hasExtra("predictScore")) {
            show(view, intent.getFloatExtra("predictScore", 0f), intent.getFloatExtra("increaseScore", 0f), intent.getStringExtra("notice"))
            return
        }
        RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/exam/queryIntelligentPushResult")
            .addParam("userId", AccountUtils.getUserId(this))
            .addIntParam("recordId", intent.getIntExtra("recordId", 0))
            .addParam("questionStatus", intent.getStringExtra("questionStatus") ?: "")
            .build().enqueue(object : JsonCallback() {
                override fun onSuccess(json: JSONObject, id: Int) {
                    val result = json.optJSONObject("resultMessage")
                    if (json.optInt("rs") != 1 || result == null) return
                    val entity = Gson().fromJson(result.toString(), IntelliPushResultEntity::class.java)
                    show(view, entity.predictScore, entity.increaseScore, entity.notice)
                }
            })
    }

    private fun show(view: TextView, predictScore: Float, increaseScore: Float, notice: String?) {
        view.text = "预测分：" + predictScore + "\n提分：" + increaseScore + "\n" + (notice ?: "")
    }
}
