package com.zenvetia.course.ui.studyReport

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestBuilder
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.course.entity.NodeDetailEntity
import com.zenvetia.course.entity.ReportAnalysisEntity
import com.zenvetia.course.entity.ReportQuickIncreaseScoreEntity
import okhttp3.Call
import org.json.JSONObject

/**
 * The study report's requests. A subject's analysis goes to its LoadCallback: a reply with rs 1
 * hands on its resultMessage, any other rs fails with "rs == <rs>", a failed request with its
 * error. A report page's knowledge points go to its ReportView: the list, or the empty state when
 * there are none or the request fails; a tapped point's exercise opens from its node detail. The
 * paths are this presenter's; the code names none.
 */
class ReportPresenter private constructor(
    activity: Activity?,
    private val view: ReportView?,
    private val callback: LoadCallback<ReportAnalysisEntity>?
) {
    constructor(callback: LoadCallback<ReportAnalysisEntity>) : this(null, null, callback)

    constructor(activity: Activity?, view: ReportView) : this(activity, view, null)

    interface ReportView {
        fun showReportList(list: MutableList<ReportQuickIncreaseScoreEntity>?)

        fun showEmptyState()

        fun openExercise(entity: NodeDetailEntity?)
    }

    private var nodes: List<ReportQuickIncreaseScoreEntity> = emptyList()

    fun requestReportAnalysis(userId: String?, orderDetailId: Int, subjectId: Int) {
        request("studyReport/queryReportAnalysis", {
            addParam("userId", userId)
            addIntParam("ordDetailId", orderDetailId)
            addIntParam("subjectId", subjectId)
        }, { e -> callback?.onLoadFailed(e) }) { json ->
            val data = json.optJSONObject("resultMessage")
            if (data == null) {
                callback?.onLoadFailed(null)
            } else {
                callback?.onLoadSuccess(Gson().fromJson(data.toString(), ReportAnalysisEntity::class.java))
            }
        }
    }

    fun loadQuickIncrease(knowledgeTreeId: Int, frequentness: Int) {
        loadNodes("studyReport/queryQuickIncrease") {
            addIntParam("knowledgeTreeId", knowledgeTreeId)
            addIntParam("frequentness", frequentness)
        }
    }

    fun loadKnowledgeReport(knowledgeTreeId: Int, masteryStatus: Int, subjectId: Int, ordDetailId: Int) {
        loadNodes("studyReport/queryKnowledgeReport") {
            addIntParam("knowledgeTreeId", knowledgeTreeId)
            addIntParam("masteryStatus", masteryStatus)
            addIntParam("subjectId", subjectId)
            addIntParam("ordDetailId", ordDetailId)
        }
    }

    /** The exercise of the point at index of the list shown last. */
    fun loadNodeDetail(index: Int) {
        val node = nodes.getOrNull(index) ?: return
        request("studyReport/queryNodeDetail", {
            addIntParam("lastLevelNodeId", node.lastLevelNodeId)
        }, { view?.openExercise(null) }) { json ->
            val data = json.optJSONObject("resultMessage")
            view?.openExercise(data?.let { Gson().fromJson(it.toString(), NodeDetailEntity::class.java) })
        }
    }

    private fun loadNodes(path: String, params: RequestBuilder.() -> Unit) {
        request(path, params, { view?.showEmptyState() }) { json ->
            val list = json.optJSONArray("resultMessage")
            val data: MutableList<ReportQuickIncreaseScoreEntity> = if (list == null) mutableListOf() else
                Gson().fromJson(list.toString(), object : TypeToken<MutableList<ReportQuickIncreaseScoreEntity>>() {}.type)
            nodes = data
            if (data.isEmpty()) view?.showEmptyState() else view?.showReportList(data)
        }
    }

    private fun request(path: String, params: RequestBuilder.() -> Unit, failed: (Exception?) -> Unit, done: (JSONObject) -> Unit) {
        val builder = RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/" + path)
        builder.params()
        builder.build().enqueue(object : JsonCallback() {
            override fun onSuccess(json: JSONObject, id: Int) {
                val rs = json.optInt("rs")
                if (rs == 1) done(json) else failed(Exception("rs == $rs"))
            }

            override fun onFailure(call: Call, e: Exception, id: Int) {
                failed(e)
            }
        })
    }
}
