package com.zenvetia.course.newExamlibrary.questionResult

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.course.entity.NewHomeworkRankListEntity
import okhttp3.Call
import org.json.JSONObject

/**
 * Loads the ranking of one homework record for the rank screen: a reply with rs 1 hands its
 * resultMessage's rankList (best first; the learner's own place first when the server puts it
 * there) to the view, any other reply or a failed request is a load error. The path is this
 * presenter's; the code names none.
 */
class HomeworkRankPresenter(private val context: Context) {

    interface RankListView {
        fun showRankList(data: List<NewHomeworkRankListEntity>?)
        fun showLoadError()
    }

    private var view: RankListView? = null

    fun attachView(view: RankListView) {
        this.view = view
    }

    fun requestRankList(recordId: Int) {
        RequestFactory.newBuilder()
            .url(NetConfig.homeworkBaseUrl() + "/homework/queryHomeworkRankList")
            .addIntParam("recordId", recordId)
            .addParam("userId", AccountUtils.getUserId(context))
            .build()
            .enqueue(object : JsonCallback() {
                override fun onSuccess(json: JSONObject, id: Int) {
                    val list = json.optJSONObject("resultMessage")?.optJSONArray("rankList")
                    if (json.optInt("rs") != 1 || list == null) {
                        view?.showLoadError()
                        return
                    }
                    view?.showRankList(Gson().fromJson(list.toString(),
                        object : TypeToken<List<NewHomeworkRankListEntity>>() {}.type))
                }

                override fun onFailure(call: Call, e: Exception, id: Int) {
                    view?.showLoadError()
                }
            })
    }
}
