package com.zenvetia.calligraphy.ui.bbs.painting.frame

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The frame and scene lists of the add-frame screen, a page at a time. */
interface PictureFrameApi {
    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/miniMallFreeStudy/frame/list")
    suspend fun listFrames(@Body params: JsonObject): RespDataJavaBean<PictureFrameEntity>

    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/miniMallFreeStudy/frame/sceneList")
    suspend fun listScenes(@Body params: JsonObject): RespDataJavaBean<PictureFrameEntity>
}

/**
 * Shared by the frame tab (loadFrameList, frameListData, noMoreData()) and the scene tab (loadData,
 * pictureFrameEntity, noMoreData): each list pages on its own, and each delivered page is only the
 * new items.
 */
class AddPictureFragmeViewModel : ViewModel() {

    private class Pages(val request: suspend PictureFrameApi.(JsonObject) -> RespDataJavaBean<PictureFrameEntity>) {
        val page = MutableLiveData<PictureFrameEntity>()
        val noMore = MutableLiveData(false)
        var next = 1
        var loading = false
        var generation = 0
    }

    private val frames = Pages { listFrames(it) }
    private val scenes = Pages { listScenes(it) }

    val pictureFrameEntity: LiveData<PictureFrameEntity> get() = scenes.page
    val noMoreData: LiveData<Boolean> get() = scenes.noMore

    fun frameListData(): LiveData<PictureFrameEntity> = frames.page
    fun noMoreData(): LiveData<Boolean> = frames.noMore

    fun loadFrameList() = load(frames, reset = true)
    fun loadMoreFrameList() = load(frames, reset = false)
    fun loadData() = load(scenes, reset = true)
    fun loadMore() = load(scenes, reset = false)

    private fun load(pages: Pages, reset: Boolean) {
        if (reset) {
            pages.next = 1
            pages.generation++
            pages.loading = false
            // A reload starts afresh, so a page rebuilt over this model (a recreated screen) is
            // not handed the last page again, nor told there is no more.
            pages.page.value = PictureFrameEntity()
            pages.noMore.value = false
        }
        if (pages.loading || pages.noMore.value == true && !reset) return
        pages.loading = true
        val generation = pages.generation
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("userId", UserManager.getInstance().getUserId())
                addProperty("pageNum", pages.next)
                addProperty("pageSize", PAGE_SIZE)
            }
            val resp = try {
                ZenvetiaService.create(PictureFrameApi::class.java).(pages.request)(body)
            } catch (e: Exception) {
                null
            }
            if (generation != pages.generation) return@launch
            pages.loading = false
            val data = resp?.takeIf { it.isSuccessDataNotNull() }?.value ?: return@launch
            pages.next++
            pages.noMore.value = data.isLastPage == true || data.list.isNullOrEmpty()
            pages.page.value = data
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
