package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import kotlinx.coroutines.launch

/**
 * The painting-appreciation page (PaintingMainFragment): the painting the server picks for the
 * home page, another one on "change", and the user's like of it. A failed request shows its
 * message and keeps the painting shown.
 */
class PaintingMainViewModel(private val repo: BbsApiService) : BBSBaseViewModel(repo) {
    private val homeData = MutableLiveData<PaintingHomeDataObject>()

    fun getHomeData(): MutableLiveData<PaintingHomeDataObject> = homeData

    fun loadData() = load(null)

    /** Asks for a painting other than the one shown. */
    fun changePainting() = load(homeData.value?.opusId)

    private fun load(previousOpusId: Int?) {
        viewModelScope.launch {
            val resp = repo.requestHomePainting(previousOpusId)
            if (resp.isSuccessDataNotNull()) homeData.value = resp.value else toastMessage.value = resp.error
        }
    }

    /** Likes the shown painting's post once; the count goes up when the server confirms. */
    fun like() {
        val painting = homeData.value ?: return
        if (painting.isLike == true) return
        viewModelScope.launch {
            val resp = repo.requestPraisePost(painting.taskId ?: 0)
            if (resp.isSuccess()) {
                homeData.value = painting.copy(isLike = true, likeCount = (painting.likeCount ?: 0) + 1)
            } else {
                toastMessage.value = resp.error
            }
        }
    }
}
