/*
 * Pages through the learner's viewing history and deletes entries, reporting each outcome to a
 * view that detach clears. refresh and loadMore share the page counter and both go through
 * requestPage, which parses the reply's history list and then settles the footer. Every request,
 * deletes included, goes through request, which adds the user id and sends a reply whose rs is not
 * 1 down the same failure path as a network error.
 */
package com.zenvetia.course.viewinghistory

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestBuilder
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.course.entity.ViewingHistoryEntity
import okhttp3.Call
import org.json.JSONObject

/**
 * The viewing history's requests, paths the code names nowhere: a page of the learner's watched
 * lessons, newest first (course/viewingHistory/list, PAGE_SIZE a page), and deleting some
 * (course/viewingHistory/delete, their lessons' and short videos' ids). A short page is the last.
 * A reply with rs other than 1 counts as a failure. Nothing reaches the view once detached.
 */
class ViewingHistoryPresenterImpl(private val context: Context, private var view: ViewingHistoryView?) : ViewingHistoryPresenter {
    /**
     * The 1-based page last asked for; loadMore raises it before sending and lowers it again on
     * failure, so a retry asks for the same page.
     */
    private var page = 1

    override fun refresh() {
        page = 1
        // A failed first page shows the network error, not the footer's load failure.
        requestPage({ view?.showNetworkError() }) { list ->
            if (list.isEmpty()) view?.showEmpty() else view?.showHistory(list)
        }
    }

    override fun reload() = refresh()

    override fun loadMore() {
        view?.showLoadMore()
        page++
        requestPage({
            page--
            view?.showLoadFailed()
        }) { list -> if (list.isEmpty()) view?.showNoMoreData() else view?.appendHistory(list) }
    }

    private fun requestPage(failed: () -> Unit, done: (List<ViewingHistoryEntity>) -> Unit) {
        request("course/viewingHistory/list", {
            addIntParam("page", page)
            addIntParam("pageSize", PAGE_SIZE)
        }, failed) { json ->
            val array = json.optJSONObject("resultMessage")?.optJSONArray("historyList")
            val list: List<ViewingHistoryEntity> = if (array == null) emptyList()
                else Gson().fromJson(array.toString(), object : TypeToken<List<ViewingHistoryEntity>>() {}.type)
            done(list)
            // An empty page was already handled by done (empty state or no more data), so the
            // footer is left alone.
            if (list.isEmpty()) return@request
            // A page shorter than PAGE_SIZE is the last: 20 rows hide the footer so more can load,
            // 7 rows show no more data.
            if (list.size < PAGE_SIZE) view?.showNoMoreData() else view?.hideFooter()
        }
    }

    override fun deleteHistories(histories: List<ViewingHistoryEntity>) {
        request("course/viewingHistory/delete", {
            // Both id lists are built from the same entries in the same order, so the n-th id of
            // each belongs to one entry.
            addParam("teachUnitIds", histories.joinToString(",") { it.teachUnitId.toString() })
            addParam("shortVideoIds", histories.joinToString(",") { it.shortVideoId.toString() })
        }, { view?.showDeleteFailed() }) { view?.resetSelection() }
    }

    override fun detach() {
        // Callbacks still arriving after this reach nothing, since each one calls through view?.
        view = null
    }

    private fun request(path: String, params: RequestBuilder.() -> Unit, failed: () -> Unit, done: (JSONObject) -> Unit) {
        val builder = RequestFactory.newBuilder()
            .url(NetConfig.getCourseEnv() + "/" + path)
            .addParam("userId", AccountUtils.getUserId(context))
        builder.params()
        builder.build().enqueue(object : JsonCallback() {
            override fun onSuccess(json: JSONObject, id: Int) {
                // optInt gives 0 for a missing rs, so a reply without it also counts as a failure.
                if (json.optInt("rs") != 1) failed() else done(json)
            }

            override fun onFailure(call: Call, e: Exception, id: Int) = failed()
        })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
