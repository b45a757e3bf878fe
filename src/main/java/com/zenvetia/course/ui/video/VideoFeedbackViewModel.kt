/*
 * Fetches the feedback options for the current user, exposes them as LiveData and sends the chosen
 * option ids back to the server. loadOptions posts the parsed list into feedbackList on success,
 * while errors and null replies leave the last value in place. submitOptions reports its outcome
 * only through toasts from FeedbackSubmitCallback, so nothing in this view model changes after a
 * submission.
 */
package com.zenvetia.course.ui.video

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.zenvetia.core.greendao.entity.FeedbacEntity
import com.zenvetia.core.net.NetConfig
import http.HttpHelper
import callback.JsonArrayCallback
import app.common.JsonUtils
import app.common.UserUtils
import okhttp3.Call
import org.json.JSONArray

class VideoFeedbackViewModel(application: Application) : AndroidViewModel(application) {

    private val feedbackList = MutableLiveData<List<FeedbacEntity>>()

    /**
     * The list is exposed read-only so observers cannot push values into it; loadOptions is the
     * only writer.
     */
    fun getFeedbackList(): LiveData<List<FeedbacEntity>> {
        return feedbackList
    }

    fun loadOptions() {
        val application: Application = getApplication()
        HttpHelper.instance()
            .url(NetConfig.getBaseUrl() + "/player-war/comment/app/getOptionList")
            .addParam("userId", UserUtils.getUserId(application))
            .context(application)
            .build()
            .enqueue(object : JsonArrayCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    // do nothing
                }

                override fun onSuccess(array: JSONArray?, id: Int) {
                    if (array == null) {
                        return
                    }

                    // postValue works from any thread, so the callback need not run on the main
                    // thread. The whole array is parsed into FeedbacEntity objects through its
                    // JSON text.
                    feedbackList.postValue(
                        JsonUtils.fromJson(
                            array.toString(),
                            object : TypeToken<List<FeedbacEntity>>() {}
                        )
                    )
                }
            })
    }

    /**
     * province and city are read through UserUtils at call time, and isLive is passed on as given.
     */
    fun submitOptions(teachUnitId: Long, selectedIds: List<Int>, isLive: Int) {
        val application: Application = getApplication()
        HttpHelper.instance()
            .url(NetConfig.getBaseUrl() + "/player-war/comment/app/submitOption")
            .addParam("userId", UserUtils.getUserId(application))
            .addLongParam("teachUnitId", teachUnitId)
            .addObjectParam("optionIds", selectedIds)
            .addParam("isLive", isLive)
            .addObjectParam("province", UserUtils.getProvince(application))
            .addObjectParam("city", UserUtils.getCity(application))
            .build()
            .enqueue(FeedbackSubmitCallback(application))

    }
}
