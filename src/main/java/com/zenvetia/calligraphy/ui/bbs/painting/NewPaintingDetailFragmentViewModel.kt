package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.PaintingApiService
import kotlinx.coroutines.launch

/**
 * One page of the painting detail pager: the painting it shows, its praise, comment and copy counts,
 * the user's vip state for it, and the comment input of its info dialog.
 */
class NewPaintingDetailFragmentViewModel(private val repo: BbsApiService) : PaintingVipBalanceViewModelInterface(repo) {
    val paintingData: LiveData<PaintingDetailDataObject> get() = detailData
    val praiseCount = MutableLiveData(0)
    val commentCount = MutableLiveData(0)
    val copyCount = MutableLiveData<Int?>(0)
    val isPraised = MutableLiveData(false)

    /** The info dialog's comment text, and whether it is empty (which hides the clear controls). */
    val inputText = MutableLiveData("")
    val visibility = MutableLiveData(false)

    /** Copies uploaded from this page are posted to the painting's own topic: its opus. */
    val topicId: Int get() = paintingData.value?.opusId ?: 0

    fun setPaintingData(data: PaintingDetailDataObject) {
        opusId = data.opusId ?: 0
        detailData.value = data
    }

    /** The praise and comment counts, whether the user praised it, and how many copies were posted. */
    fun loadDetail() {
        val id = opusId
        viewModelScope.launch {
            val counts = repo.requestPaintingPraiseCommentCount(id)
            if (counts.isSuccessDataNotNull()) {
                val data = counts.value!!
                praiseCount.value = data.thumbsupNum ?: 0
                commentCount.value = data.commentNum ?: 0
                isPraised.value = data.isLike == 1
            }
            val copies = repo.getStudentCopyPaintingList(id, 1, 1)
            if (copies.isSuccessDataNotNull()) copyCount.value = copies.value!!.total
        }
    }

    fun refreshVipInfo() {
        if (opusId != 0) loadBalance(opusId)
    }

    suspend fun praisePost(taskId: Int) {
        val resp = repo.requestPraisePost(taskId)
        if (resp.isSuccess && resp.value == true) {
            praiseCount.value = (praiseCount.value ?: 0) + 1
            isPraised.value = true
        } else if (!resp.isSuccess) {
            toastMessage.value = resp.rsdesp
        }
    }

    suspend fun unPraisePost(taskId: Int) {
        val resp = repo.requestUnPraisePost(taskId)
        if (resp.isSuccess && resp.value == true) {
            praiseCount.value = maxOf(0, (praiseCount.value ?: 0) - 1)
            isPraised.value = false
        } else if (!resp.isSuccess) {
            toastMessage.value = resp.rsdesp
        }
    }

    override fun confirmStudyOpus() {
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("userId", UserManager.getInstance().getUserId())
                addProperty("opusId", opusId)
            }
            val resp = try {
                ZenvetiaService.create(PaintingApiService::class.java).confirmStudyOpus(body)
            } catch (e: Exception) {
                toastMessage.value = AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error)
                return@launch
            }
            if (resp != null && resp.isSuccessDataNotNull() && resp.value == true) {
                studyConfirmed.value = true
                loadBalance(opusId)
            } else {
                toastMessage.value = resp?.rsdesp
            }
        }
    }
}
