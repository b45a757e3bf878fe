/*
 * Fetches share data for a class, video and task. requestShareImage posts only the share image url
 * to shareUrl, while requestShareInfo posts the whole parsed WeChatInfoBean to weChatInfo. Both
 * send 0 for null ids and the user id read through the held context. They treat only code 20000 as
 * success. On every other outcome they just build a local message, so the LiveData keeps its
 * previous value.
 */
package com.zenvetia.course.ui.video.fragvideo.sell

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvetia.core.net.NetConfig as NetEnv
import com.zenvetia.core.net.callback.json.ErrorToastCallback
import com.zenvetia.core.net.request.RequestHelper
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.JsonUtils
import com.zenvetia.course.ui.video.fragvideo.entity.WeChatInfoBean
import okhttp3.Call
import org.json.JSONObject

/**
 * The context is held so that the user id is read when each request is built.
 */
class HomeViewModel(private var context: Context) : ViewModel() {

    private var weChatInfo = MutableLiveData<WeChatInfoBean>()
    private var shareUrl = MutableLiveData<String>()

    /**
     * Exposes the mutable holder itself, so observers can also write to it.
     */
    val shareUrlData: MutableLiveData<String>
        get() = shareUrl

    val weChatInfoData: MutableLiveData<WeChatInfoBean>
        get() = weChatInfo


    fun requestShareImage(classId: String?, videoId: Int?, taskDetailId: Int?) {
        val json = RequestHelper.builder().apply {
            url(NetEnv.getZenvetiaApi(), "/stApi/sartreApp/miniApp/getShareImg")
            // A null id is sent as 0 rather than being left out.
            param("classId", classId ?: 0)
            param("videoId", videoId ?: 0)
            param("taskDetailId", taskDetailId ?: 0)
            param("userId", AccountUtils.getUserId(context))
            param("shareMiniApp", "DAILY_STUDY")
            prepare()
        }.build()
        json.enqueue(object : ErrorToastCallback() {
            override fun onError(call: Call?, exception: Exception?, id: Int) {
                val message = "请求失败 Exception = $exception"
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                val code = response?.optInt("code")
                // Success here is 20000, not the 200 that the sell-panel requests check.
                if (code != null && code == 20000) {
                    val data = response.optString("data")
                    // The data field is read with optString and then parsed into a WeChatInfoBean.
                    val wechatInfo = JsonUtils.fromJson(data, WeChatInfoBean::class.java)
                    // Only shareImgUrl is posted from this response, and the rest of the parsed
                    // bean is dropped.
                    shareUrlData.value = wechatInfo.shareImgUrl
                    val message = "请求成功 url : ${shareUrlData.value}"

                } else {
                    val message = "请求失败 code = $code"
                }
            }
        })
    }

    fun requestShareInfo(classId: String?, videoId: Int?, taskDetailId: Int?) {
        val json = RequestHelper.builder().apply {
            url(NetEnv.getZenvetiaApi(), "/stApi/sartreApp/miniApp/getShareInfo")
            param("classId", classId ?: 0)
            param("videoId", videoId ?: 0)
            param("taskDetailId", taskDetailId ?: 0)
            param("userId", AccountUtils.getUserId(context))
            param("shareMiniApp", "DAILY_STUDY")
            prepare()
        }.build()
        json.enqueue(object : ErrorToastCallback() {
            override fun onError(call: Call?, exception: Exception?, id: Int) {
                val message = "请求失败 Exception = $exception"
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                val code = response?.optInt("code")
                if (code != null && code == 20000) {
                    val data = response.optString("data")
                    val wechatInfo = JsonUtils.fromJson(data, WeChatInfoBean::class.java)
                    // Posts the whole bean, including fields that requestShareImage drops.
                    weChatInfoData.value = wechatInfo

                } else {
                    val message = "请求失败 code = $code"
                }
            }
        })
    }
}
