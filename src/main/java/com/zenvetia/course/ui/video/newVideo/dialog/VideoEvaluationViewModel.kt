/*
 * Starts loading the lesson's evaluation info for the current user as soon as it is built. The
 * results go into the public labels list and two observable fields that the dialogs watch. A
 * response with rs 1 and a resultMessage object fills labels and evaluationInfo, then sets the
 * state. Any other response, or a network error, sets the state to -1. submit posts the chosen
 * labels' ids and, when the server answers rs 1, stores those labels as the evaluation info.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.content.Context
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.zenvetia.core.greendao.entity.FeedBackLabelsEntity
import com.zenvetia.core.net.NetConfig
import app.common.JsonUtils
import app.common.UserUtils
import callback.JsonCallback
import http.HttpHelper
import okhttp3.Call
import org.json.JSONObject

/**
 * A lesson's teacher evaluation, shared by the video page's dialogs: the labels offered, and the
 * labels the user gave (evaluation info, null until evaluated). State -1: the request failed; 0:
 * nothing to evaluate; 1: the labels are there.
 */
class VideoEvaluationViewModel(context: Context, private val teachUnitId: Long) : ViewModel() {

    /**
     * Only the application context is kept, because the model can outlive the dialog or activity
     * that built it.
     */
    private val appContext = context.applicationContext
    private val evaluationInfo = ObservableField<List<FeedBackLabelsEntity>>()
    private val evaluationState = ObservableInt(0)
    /**
     * Set before evaluationState changes, so a callback on the state reads the new list.
     */
    var labels: List<FeedBackLabelsEntity> = emptyList()
        private set

    init {
        load()
    }

    fun getEvaluationInfo(): ObservableField<List<FeedBackLabelsEntity>> = evaluationInfo

    fun getEvaluationState(): ObservableInt = evaluationState

    private fun load() {
        HttpHelper.getInstance()
            .url(NetConfig.getBaseUrl() + "/player-war/comment/app/getEvaluationInfo")
            .addParam("userId", UserUtils.getUserId(appContext))
            .addLongParam("teachUnitId", teachUnitId)
            .build()
            .enqueue(object : JsonCallback() {
                // On a network error labels keep whatever they held; only the state changes.
                override fun onError(call: Call, e: Exception, id: Int) {
                    evaluationState.set(-1)
                }

                override fun onSuccess(obj: JSONObject?, id: Int) {
                    val result = obj?.optJSONObject("resultMessage")
                    // A null response also fails here, since optInt on null gives null and null is
                    // not 1.
                    if (obj?.optInt("rs") != 1 || result == null) {
                        evaluationState.set(-1)
                        return
                    }
                    val type = object : TypeToken<List<FeedBackLabelsEntity>>() {}
                    // A missing labels array, or one JsonUtils cannot turn into a list, leaves
                    // labels empty.
                    labels = JsonUtils.fromJson(result.optJSONArray("labels")?.toString(), type) ?: emptyList()
                    evaluationInfo.set(JsonUtils.fromJson(result.optJSONArray("evaluatedLabels")?.toString(), type))
                    // The state is set last and depends only on labels: an empty label list gives
                    // 0 even when evaluatedLabels came back.
                    evaluationState.set(if (labels.isEmpty()) 0 else 1)
                }
            })
    }

    /** Sends the chosen labels; once the server takes them they are the lesson's evaluation. */
    fun submit(chosen: List<FeedBackLabelsEntity>) {
        HttpHelper.getInstance()
            .url(NetConfig.getBaseUrl() + "/player-war/comment/app/submitEvaluation")
            .addParam("userId", UserUtils.getUserId(appContext))
            .addLongParam("teachUnitId", teachUnitId)
            .addObjectParam("labelIds", chosen.map { it.id })
            .build()
            .enqueue(object : JsonCallback() {
                override fun onSuccess(obj: JSONObject?, id: Int) {
                    // Only an rs 1 answer changes anything; errors and other answers leave
                    // evaluationInfo as it was.
                    if (obj?.optInt("rs") == 1) evaluationInfo.set(chosen)
                }
            })
    }
}
