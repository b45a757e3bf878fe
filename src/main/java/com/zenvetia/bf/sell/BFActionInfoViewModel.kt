/*
 * Polls a live-room endpoint for user action info, publishes the parsed entries through LiveData,
 * and also offers a one-shot action upload. fetchActionInfo enqueues a request, and every callback
 * outcome (error, bad code or success) ends in schedulePolling. schedulePolling swaps the single
 * Timer for a new one that calls fetchActionInfo again after intervalSeconds, so the loop runs
 * until onCleared sets cleared and cancels the timer. A successful response may change
 * intervalSeconds before the next round is scheduled.
 */
package com.zenvetia.bf.sell

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.JsonUtils
import app.common.UserUtils
import app.network.callback.JsonCallback
import app.network.request.RequestBuilders
import com.google.gson.reflect.TypeToken
import com.zenvetia.bf.entity.BFActionInfoEntity
import com.zenvetia.core.net.NetConfig
import okhttp3.Call
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

class BFActionInfoViewModel(application: Application) : AndroidViewModel(application) {

    private val actionInfoLiveData = MutableLiveData<List<BFActionInfoEntity>>()
    private var timer: Timer? = null
    private var intervalSeconds = 60
    @Volatile
    private var cleared = false

    fun getActionInfoLiveData(): LiveData<List<BFActionInfoEntity>> {
        return actionInfoLiveData
    }

    fun fetchActionInfo(liveId: String) {
        RequestBuilders.builders.newTextBuilder()
            .setUrlWithPath(NetConfig.getZenvetiaApi(), "/joint/app/liveAtmosphere/getUserActionInfo")
            .addHeader("liveId", liveId)
            .markUnsafe()
            .build()
            .enqueue(object : JsonCallback() {
                override fun onError(call: Call?, e: Exception?, i: Int) {
                    schedulePolling(liveId)
                }

                override fun onResponse(response: JSONObject?, i: Int) {
                    // A null body or any code other than 200 still reschedules at the current
                    // interval, so one bad response does not end polling.
                    if (response == null || response.optInt("code") != 200) {
                        schedulePolling(liveId)
                        return
                    }
                    val data = response.optJSONObject("data")
                    // The key is read as spelled. A missing key or missing data keeps the previous
                    // interval; e.g. 30 makes the next poll fire after 30 * 1000L = 30,000 ms.
                    intervalSeconds = data?.optInt("intervelTime", intervalSeconds) ?: intervalSeconds
                    // Scheduling happens before parsing, so a response without actionData still
                    // keeps the loop alive.
                    schedulePolling(liveId)

                    val actionArray = data?.optJSONArray("actionData") ?: return
                    val entities = JsonUtils.parseList(
                        actionArray.toString(),
                        object : TypeToken<List<BFActionInfoEntity>>() {}
                    )
                    // Null or empty results are not posted, so observers keep the last non-empty
                    // list.
                    if (!entities.isNullOrEmpty()) {
                        // postValue can be called from the callback's thread, whichever thread
                        // that is.
                        actionInfoLiveData.postValue(entities)
                    }
                }
            })
    }

    // Fetches the action info again once the current interval has passed.
    private fun schedulePolling(liveId: String) {
        // Once cleared, a late callback cannot start a new timer.
        if (cleared) return
        // Cancelling first keeps at most one pending poll; each new Timer owns its own background
        // thread.
        timer?.cancel()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the timer thread, which only enqueues the next request.
                    fetchActionInfo(liveId)
                }
            }, intervalSeconds * 1000L)
        }
    }

    /**
     * Does not set cleared, so a request already in flight will schedule a new timer when it
     * completes.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onCleared() {
        super.onCleared()
        cleared = true
        cancelTimer()
    }

    companion object {
        /**
         * Fire-and-forget: every value travels as a request header, and the outcome goes to
         * UploadCallback.
         */
        fun uploadUserAction(context: Context, actionType: Int, liveId: String) {
            RequestBuilders.builders.newTextBuilder()
                .setUrlWithPath(NetConfig.getZenvetiaApi(), "/joint/app/student/action")
                .addHeader("userId", UserUtils.getUserId(context))
                .addHeader("liveId", liveId)
                .addHeader("nickName", UserUtils.getUserName(context))
                .addHeader("actionType", actionType)
                .addHeader("channelCode", "app")
                .addHeader("channelId", 3)
                .markUnsafe()
                .build()
                .enqueue(UploadCallback())
        }
    }

    /**
     * Both callbacks only build a message string and change no state, so a failed upload is not
     * retried.
     */
    class UploadCallback : JsonCallback() {
        override fun onError(call: Call?, e: Exception?, i: Int) {
            "uploadUserAction onError:${e?.message}"
        }

        override fun onResponse(response: JSONObject?, i: Int) {
            "uploadUserAction onResponse:$response"
        }
    }
}
