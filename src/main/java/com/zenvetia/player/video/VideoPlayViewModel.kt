/*
 * Holds the state shared between a video player screen and its controls, exposed as read-only
 * LiveData. loadVideoDrainageInfo and loadPostDetail launch in viewModelScope, fetch on the IO
 * dispatcher through PaintingApiService, and publish only successful, non-null results. Any
 * failure leaves the previous value in place and is not surfaced. Playback state, pause requests
 * and raw player event bundles are pushed in by callers through setPlayingState, pause and
 * postPlayerEvent.
 */
package com.zenvetia.player.video

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.PaintingApiService
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.VideoExtInfo
import com.zenvetia.calligraphy.utils.SingleLiveData
import app.network2.ZenvetiaService
import resources.R
import app.userinfo.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VideoPlayViewModel : ViewModel() {

    /**
     * Filled only by loadPostDetail; stays unset until a request succeeds with non-null data.
     */
    private val postDetail: MutableLiveData<PostDetailViewObject> = MutableLiveData()
    private val videoExtInfo: MutableLiveData<VideoExtInfo> = MutableLiveData()

    /**
     * Keeps the most recent bundle passed to postPlayerEvent, replaced on every call.
     */
    private val bundle: MutableLiveData<Bundle> = MutableLiveData()
    private val playingState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set to true by pause(); it never carries false.
     */
    private val pauseEvent = SingleLiveData<Boolean>()

    /**
     * 获取视频播放状态
     * */
    fun getPlayingState(): LiveData<Boolean> {
        return playingState
    }

    /**
     * 暂停事件
     * */
    fun getPauseEvent(): LiveData<Boolean> {
        return pauseEvent
    }

    /**
     * 获取视频信息
     * */
    fun getVideoExtInfo(): LiveData<VideoExtInfo> {
        return videoExtInfo
    }

    fun getPostDetail(): LiveData<PostDetailViewObject> {
        return postDetail
    }

    fun getBundle(): LiveData<Bundle> {
        return bundle
    }


    /**
     * Fire-and-forget: no Job is returned, and the request ends if the ViewModel is cleared.
     */
    fun loadVideoDrainageInfo(postId: Int) {
        viewModelScope.launch {
            val postDetailRespBase = getVideoDrainageResult(postId)
            // A network error becomes an error response rather than an exception, so this check is
            // what ignores it.
            if (postDetailRespBase.isSuccessDataNotNull) {
                videoExtInfo.value = postDetailRespBase.value
            }
        }
    }

    /**
     * Returns the launched Job, so a caller can cancel or join the load.
     */
    fun loadPostDetail(postId: Int) = viewModelScope.launch {
        val postDetailRespBase = getPostDetailContent(postId)
        if (postDetailRespBase.isSuccess) {
            if (postDetailRespBase.value != null) {
                // postValue defers the update to a later main-thread pass instead of setting it
                // immediately.
                postDetail.postValue(postDetailRespBase.value)
            }
        }
    }

    fun pause() {
        pauseEvent.value = true
    }

    /**
     * 设置播放状态
     */
    fun setPlayingState(isPlaying: Boolean) {
        playingState.value = isPlaying
    }


    /**
     * 视频播放器事件
     */
    fun postPlayerEvent(bundle: Bundle) {
        // Setting value directly means this must be called on the main thread.
        this.bundle.value = bundle
        val event = bundle.getInt("EVT_PLAY_PROGRESS")
    }

    /**
     * The request body is {"taskId": postId}, for example {"taskId": 42}. Any exception, including
     * one thrown while building the service, turns into an error bean carrying the localized
     * network-error text.
     */
    private suspend fun getVideoDrainageResult(postId: Int): RespDataJavaBean<VideoExtInfo> =
            withContext(Dispatchers.IO) {
                try {
                    val taskParam = JSONObject()
                    taskParam.put("taskId", postId)
                    val service = ZenvetiaService.create(PaintingApiService::class.java)
                    service.getTaskDetailInfo(taskParam)
                } catch (e: Exception) {
                    RespDataJavaBeanError(
                            AppContextHolder.getContext()
                                    .getString(R.string.BBSRepository_string_network_error))
                }
            }

    /**
     * 获取帖子信息
     * */
    private suspend fun getPostDetailContent(postId: Int): RespBase<PostDetailViewObject> =
            withContext(Dispatchers.IO) {
                // The user id, the post id as taskId, and the app source are sent together.
                val paramJson = JsonObject()
                paramJson.addProperty("userId", UserManager.getInstance().getUserId())
                paramJson.addProperty("taskId", postId)
                paramJson.addProperty("channelAppId", AppConfig.getAppSource())
                val postDetailRespJavaBean = try {
                    val service = ZenvetiaService.create(PaintingApiService::class.java)
                    service.getTaskDetail(paramJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Returns early, so the entity conversion below runs only when the call itself
                    // did not throw.
                    return@withContext RespJavaBeanError(
                            AppContextHolder.getContext()
                                    .getString(R.string.BBSRepository_string_network_error))
                }
                // Copies code and msg unchanged and converts the raw data with postId, whatever
                // the code says.
                RespDataJavaBean(postDetailRespJavaBean.code, postDetailRespJavaBean.msg,
                        PostDetailViewObject.fromEntity(postDetailRespJavaBean.data, postId))
            }
}
