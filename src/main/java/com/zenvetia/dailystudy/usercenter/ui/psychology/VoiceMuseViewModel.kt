package com.zenvetia.dailystudy.usercenter.ui.psychology

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

/**
 * The voice and meditation lists: the albums of a kind page by page (voiceEntity holds what is
 * loaded, noMoreData turns true after the last page), and an album's chapters, either to play at
 * once (audioList) or to list (museDetailList). A failed request leaves the values as they were.
 */
class VoiceMuseViewModel : ViewModel() {
    private val voiceEntity = MutableLiveData<VoiceEntity?>()
    private val audioList = MutableLiveData<List<MuseDetailList>?>()
    private val noMoreData = MutableLiveData<Boolean>()
    val museDetailList = MutableLiveData<List<MuseDetailList>>()
    private var pageNum = 1

    private val api get() = ZenvetiaService.create(PsychologyApi::class.java)

    fun voiceEntity(): LiveData<VoiceEntity?> = voiceEntity

    fun audioList(): LiveData<List<MuseDetailList>?> = audioList

    fun noMoreData(): LiveData<Boolean> = noMoreData

    fun refresh(type: String) = loadPage(type, 1)

    fun loadMore(type: String) = loadPage(type, pageNum + 1)

    private fun loadPage(type: String, page: Int) {
        viewModelScope.launch {
            val params = JsonObject().apply {
                addProperty("type", type)
                addProperty("pageNum", page)
                addProperty("pageSize", 20)
            }
            val entity = try {
                api.courseList(params).takeIf { it.isSuccess }?.value
            } catch (e: Exception) {
                null
            } ?: return@launch
            pageNum = page
            // A later page is added to what is loaded; the first one replaces it.
            if (page > 1) {
                entity.list = (voiceEntity.value?.list.orEmpty() + entity.list.orEmpty()).toMutableList()
            }
            voiceEntity.value = entity
            noMoreData.value = entity.isLastPage == true
        }
    }

    private suspend fun chapters(courseId: Int): List<MuseDetailList>? = try {
        api.courseDetailList(JsonObject().apply { addProperty("courseId", courseId) }).takeIf { it.isSuccess }?.value
    } catch (e: Exception) {
        null
    }

    /** The chapters of album courseId, to be played from the first. */
    fun loadCourseDetails(courseId: Int) {
        viewModelScope.launch { audioList.value = chapters(courseId) }
    }

    fun requestMuseDetailList(courseId: Int) {
        viewModelScope.launch { chapters(courseId)?.let { museDetailList.value = it } }
    }
}
