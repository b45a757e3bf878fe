/*
 * Fetches the video tab list and publishes it to observers. loadVideoTabs starts a coroutine in
 * viewModelScope and awaits reqVideoTabList, which makes the network call on the IO dispatcher. It
 * then stores the tabs in the private LiveData only when isSuccessDataNotEmpty passes. Observers
 * read them through the read-only videoTabs2.
 */
package com.zenvetia.dailystudy.gxvideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService as ServiceCreator
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.dailystudy.gxvideo.bean.GXVideoTabBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GXVideoViewModel : ViewModel() {
    private val videoTabs = MutableLiveData<List<GXVideoTabBean>>()
    val videoTabs2: LiveData<List<GXVideoTabBean>> get() = videoTabs

    fun loadVideoTabs() {
        viewModelScope.launch {
            val respResult = reqVideoTabList()
            if (respResult.isSuccessDataNotEmpty())
                videoTabs.value = respResult.value
        }
    }

    companion object {
        /**
         * Any Exception from creating the service or making the call is caught and wrapped in a
         * RespJavaBeanError, so callers get a RespBase back instead of an exception.
         */
        suspend fun reqVideoTabList(): RespBase<List<GXVideoTabBean>> = withContext(Dispatchers.IO) {
            try {
                ServiceCreator.create(VideoTabApi::class.java).getVideoTabList()
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError("网络获取失败", e)
            }
        }
    }
}
