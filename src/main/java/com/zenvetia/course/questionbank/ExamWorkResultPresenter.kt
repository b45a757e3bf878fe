package com.zenvetia.course.questionbank

import android.content.Context
import com.google.gson.Gson
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.course.questionbank.examentity.ExamWorkResultEntity
import okhttp3.Call
import org.json.JSONObject

/**
 * Loads the result of an exercise or paper for ExamWorkResultActivity: by its knowledge point (chapter
 * exercises) or its record (homework). A reply with rs 1 hands on its resultMessage; any other reply,
 * or a failed request, shows the empty state. The path is this presenter's; the code names none.
 */
class ExamWorkResultPresenter(private val context: Context, private val view: ExamWorkView) {

    interface ExamWorkView {
        fun onResultLoaded(entity: ExamWorkResultEntity?)

        fun showEmptyState(isNoNetwork: Boolean)
    }

    fun loadResult(lastLevelNodeId: Int, questionStatus: String, recordId: Int) {
        RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/exam/queryExerciseResult")
            .addIntParam("lastLevelNodeId", lastLevelNodeId)
            .addParam("questionStatus", questionStatus)
            .addIntParam("recordId", recordId)
            .addParam("studentId", AccountUtils.getStudentId(context))
            .tag(context)
            .build().enqueue(object : JsonCallback() {
                override fun onSuccess(json: JSONObject?, id: Int) {
                    val data = if (json?.optInt("rs") == 1) json.optJSONObject("resultMessage") else null
                    if (data == null) view.showEmptyState(false)
                    else view.onResultLoaded(Gson().fromJson(data.toString(), ExamWorkResultEntity::class.java))
                }

                override fun onFailure(call: Call, e: Exception, id: Int) {
                    view.showEmptyState(true)
                }
            })
    }
}
