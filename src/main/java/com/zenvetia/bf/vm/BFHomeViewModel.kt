package com.zenvetia.bf.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zenvetia.course.ui.video.fragvideo.entity.WeChatInfoBean
import com.zenvetia.course.ui.video.fragvideo.sell.HomeViewModel

/**
 * The bf pages' share of a free lesson to WeChat: the mini program card (weChatInfo) and the poster
 * picture (posterUrl), fetched as the course video's sell model fetches them.
 */
class BFHomeViewModel(application: Application) : AndroidViewModel(application) {

    private val home = HomeViewModel(application)

    val weChatInfo: MutableLiveData<WeChatInfoBean> get() = home.weChatInfoData

    val posterUrl: MutableLiveData<String> get() = home.shareUrlData

    fun loadWeChatInfo(classId: String?, videoId: Int?, taskDetailId: Int?) =
        home.requestShareInfo(classId, videoId, taskDetailId)

    fun requestWeChatInfo(classId: String?, videoId: Int?, taskDetailId: Int?) =
        loadWeChatInfo(classId, videoId, taskDetailId)

    fun loadPosterUrl(classId: String?, videoId: Int?, taskDetailId: Int?) =
        home.requestShareImage(classId, videoId, taskDetailId)
}
