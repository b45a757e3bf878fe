/*
 * Three public loaders share one private load, and each differs only in its path and extra
 * parameters. load builds the request on the exam server with the userId and then the caller's
 * parameters. It accepts a reply only when rs is 1 and resultMessage is an object. An accepted
 * reply calls onSuccess and then onResultLoaded with the parsed entity. attachView must run before
 * a reply arrives, because every view call goes through a nullable reference.
 */
package com.zenvetia.course.newExamlibrary.questionResult

import android.content.Context
import com.google.gson.Gson
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestBuilder
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.course.entity.ExamDialogResultEntity
import okhttp3.Call
import org.json.JSONObject

/**
 * Loads the result of a submitted exercise for the result screen: a reply with rs 1 and a
 * resultMessage shows the page and hands the result on, anything else is a load error. The paths
 * are this presenter's; the code names none.
 */
class ExamResultPresenter(private val context: Context) {

    /**
     * A rejected reply and a failed request both end in onLoadError, so the view cannot tell them
     * apart.
     */
    interface View {
        fun onResultLoaded(resultEntity: ExamDialogResultEntity?)
        fun onLoadError()
        fun onSuccess()
    }

    /**
     * Stays null until attachView, and replies that arrive before then are dropped without notice.
     */
    private var view: View? = null

    fun attachView(view: View) {
        this.view = view
    }

    fun loadMistakeResult(recordId: Int) = load("exam/queryMistakeResult") { addIntParam("recordId", recordId) }

    /**
     * A null questionStatus is sent as an empty string, so the parameter is never left out.
     */
    fun loadResultByStatus(recordId: Int, questionStatus: String?) = load("exam/queryResultByStatus") {
        addIntParam("recordId", recordId)
        addParam("questionStatus", questionStatus ?: "")
    }

    fun loadChapterResult(recordId: Int, lastNodeId: Int) = load("exam/queryChapterResult") {
        addIntParam("recordId", recordId)
        addIntParam("lastNodeId", lastNodeId)
    }

    /**
     * userId is added first, and then params runs on the same builder, so each loader can append
     * its own keys before build.
     */
    private fun load(path: String, params: RequestBuilder.() -> Unit) {
        val builder = RequestFactory.newBuilder()
            .url(NetConfig.getExamServer() + "/" + path)
            .addParam("userId", AccountUtils.getUserId(context))
        builder.params()
        builder.build().enqueue(object : JsonCallback() {
            override fun onSuccess(json: JSONObject, id: Int) {
                val result = json.optJSONObject("resultMessage")
                // A missing or non-object resultMessage is handled like an rs other than 1, so
                // onResultLoaded never receives a parse of nothing.
                if (json.optInt("rs") != 1 || result == null) {
                    view?.onLoadError()
                    return
                }
                // The order matters because a view that resets its state in onSuccess does so
                // before the result is drawn.
                view?.onSuccess()
                view?.onResultLoaded(Gson().fromJson(result.toString(), ExamDialogResultEntity::class.java))
            }

            override fun onFailure(call: Call, e: Exception, id: Int) {
                view?.onLoadError()
            }
        })
    }
}
