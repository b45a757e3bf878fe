package com.zenvetia.bf.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.bf.entity.LiveKnowledgeEntity
import com.zenvetia.bf.entity.RecordItemEntity
import com.zenvetia.bf.entity.RecordReplyEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.PageResponseDataObject
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuCategoryBean
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ClassRoomRecordApi {
    /** The same list of a live lesson's tasks that the community reads, of one course type (NOTE, QAA). */
    @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
    @POST("/joint/social/task/selectLiveVideoTaskList")
    suspend fun getRecords(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<RecordItemEntity>>

    @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
    @POST("/joint/social/task/selectTaskReply")
    suspend fun getReply(@Body params: JsonObject): RespDataJavaBean<RecordReplyEntity>

    @Headers("gateway:1", "Unsafe: True")
    @POST("/joint/app/api/live/knowledgeList")
    suspend fun getKnowledgeList(@Body params: JsonObject): RespDataJavaBean<List<LiveKnowledgeEntity>>

    /** The question categories of a product line (sku) that a question may be filed under. */
    @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
    @POST("/joint/social/task/selectSkuCategoryList")
    suspend fun getSkuCategories(@Body params: JsonObject): RespDataJavaBean<List<SkuCategoryBean>>
}

/**
 * The classroom's notes and questions of a live lesson, page by page, a question's reply, and the
 * lesson's knowledge points. The notes tab and the questions tab read the same four signals under
 * their own names (showEmpty/isEnd, requestFailed/isBlank, loadFinished/finishLoading,
 * noMoreData/loadError).
 */
class ClassRoomRecordViewModel : ViewModel() {

    /** The page last asked for: 1 after a refresh, so the list's rows are replaced. */
    var page = 1
        private set

    val recordList = MutableLiveData<List<RecordItemEntity>>()
    val showEmpty = MutableLiveData<Boolean>()
    val requestFailed = MutableLiveData<Boolean>()
    val loadFinished = MutableLiveData<Boolean>()
    val noMoreData = MutableLiveData<Boolean>()
    val noteCount = MutableLiveData<Int>()
    val replyResult = MutableLiveData<RecordReplyEntity?>()
    val knowledgeListLiveData = MutableLiveData<List<LiveKnowledgeEntity>>()

    /** The question categories of the lesson's sku; null when the request fails. */
    val skuCategoryLiveData = MutableLiveData<List<SkuCategoryBean>?>()

    val isEnd: LiveData<Boolean> get() = showEmpty
    val isBlank: LiveData<Boolean> get() = requestFailed
    val finishLoading: LiveData<Boolean> get() = loadFinished
    val loadError: LiveData<Boolean> get() = noMoreData

    private fun api() = ZenvetiaService.create(ClassRoomRecordApi::class.java)

    fun refreshRecords(courseType: String, liveId: Int) = load(courseType, liveId, 1)

    fun loadMoreRecords(courseType: String, liveId: Int) = load(courseType, liveId, page + 1)

    fun refresh(courseType: String, liveId: Int) = refreshRecords(courseType, liveId)

    fun loadMore(courseType: String, liveId: Int) = loadMoreRecords(courseType, liveId)

    private fun load(courseType: String, liveId: Int, pageNum: Int) {
        viewModelScope.launch {
            val resp = try {
                api().getRecords(JsonObject().apply {
                    addProperty("userId", UserManager.getUserInfo().userId)
                    addProperty("courseType", courseType)
                    addProperty("liveId", liveId)
                    addProperty("page", pageNum)
                    addProperty("pageSize", PAGE_SIZE)
                    addProperty("listType", 2)
                })
            } catch (e: Exception) {
                null
            }
            loadFinished.value = true
            val data = resp?.value
            if (resp == null || !resp.isSuccess || data == null) {
                requestFailed.value = true
                return@launch
            }
            page = pageNum
            if (pageNum == 1) {
                noteCount.value = data.total
                showEmpty.value = data.list.isEmpty()
            }
            recordList.value = data.list
            if (data.isLastPage || data.list.size < PAGE_SIZE) noMoreData.value = true
        }
    }

    /** Fetches the reply a question got while the learner read it in the post detail. */
    fun fetchReply(authorId: Int, taskId: Int) {
        viewModelScope.launch {
            val resp = try {
                api().getReply(JsonObject().apply {
                    addProperty("authorId", authorId)
                    addProperty("taskId", taskId)
                })
            } catch (e: Exception) {
                null
            }
            if (resp != null && resp.isSuccessDataNotNull) replyResult.value = resp.value
        }
    }

    /** The knowledge points of a live round; an empty list when there are none or the request fails. */
    fun loadKnowledge(courseRoundId: Int) {
        viewModelScope.launch {
            val resp = try {
                api().getKnowledgeList(JsonObject().apply { addProperty("roundId", courseRoundId) })
            } catch (e: Exception) {
                null
            }
            knowledgeListLiveData.value = resp?.takeIf { it.isSuccess }?.value ?: emptyList()
        }
    }

    fun requestSkuCategories(skuId: Int) {
        viewModelScope.launch {
            val resp = try {
                api().getSkuCategories(JsonObject().apply { addProperty("skuType", skuId) })
            } catch (e: Exception) {
                null
            }
            skuCategoryLiveData.value = resp?.takeIf { it.isSuccess }?.value
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
