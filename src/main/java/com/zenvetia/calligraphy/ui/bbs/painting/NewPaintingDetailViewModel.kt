/*
 * Backs position-indexed painting detail pages with one LiveData per position. An opus is fetched
 * by id, then its neighbours through its upperOpusId and nextOpusId. Loaded opuses are cached by
 * id, so revisited pages skip the request. Background music is requested once on creation, and a
 * reward counter is set from loaded opuses and lowered by consumeReward.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.calligraphy.utils.SingleLiveData
import kotlinx.coroutines.launch

class NewPaintingDetailViewModel(
        repo: BbsApiService
    ) : BBSBaseViewModel(repo) {
    private val paintingCache: SingleLiveData<ArrayList<String>> = SingleLiveData()
    val bgmNames: SingleLiveData<ArrayList<String>>
        get() = paintingCache
    val pendingBgmNames: SingleLiveData<ArrayList<String>> = SingleLiveData()
    /**
     * Maps opus id to its loaded detail; loadOpusDetail overwrites an entry, while loadPainting
     * only fills a missing one.
     */
    private val paintingCache2: MutableMap<Int, PaintingDetailDataObject> = HashMap()
    /**
     * Maps page position to its LiveData, created on first request; keys can be negative, since
     * the neighbour of position 0 is -1.
     */
    private val paintingLiveDataIndex: MutableMap<Int, MutableLiveData<PaintingDetailDataObject>?> =
        HashMap()

    private val isLoadingDetail = MutableLiveData(false)

    private val isTitleVisible = MutableLiveData(true)

    val bgmUrls: MutableLiveData<List<String>> = MutableLiveData()
    val bgmIndex = MutableLiveData(-1)

    private val isPrevEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    private val isRewardInProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    val rewardNumber = MutableLiveData(0)
    val qrCodeUrl = MutableLiveData<String>()

    init {
        loadBgmList()
    }

    /**
     * Runs once from init; only a successful, non-empty list moves the index from -1 to 0.
     */
    private fun loadBgmList() {
        viewModelScope.launch {
            repository.getBackgroundMusicList().run {
                if (isSuccessDataNotNull()) {
                    bgmUrls.value = value
                    if (CollectionUtils.isNotEmpty(bgmUrls.value)) {
                        bgmIndex.value = 0
                    }
                }
            }
        }
    }

    /**
     * Fills one page slot: nothing happens if it already shows this id, a cached opus is set
     * synchronously, and only otherwise is the detail requested.
     */
    private fun loadPainting(liveData: MutableLiveData<PaintingDetailDataObject>, id: Int) {
        // Already showing this opus
        if (liveData.value?.opusId == id) return
        if (paintingCache2.containsKey(id)
            && paintingCache2[id] != null
        ) {
            liveData.value = paintingCache2[id]
            return
        }
        viewModelScope.launch {
            repository.requestPaintingDetail(id).run {
                if (isSuccessDataNotNull()) {
                    if (!paintingCache2.containsKey(id)
                        || paintingCache2[id] == null) {
                        paintingCache2[id] = value!!
                    }
                    liveData.value = value
                    // Every fetched opus rewrites the shared counter, so whichever response
                    // arrives last sets it.
                    value?.rewardNumber?.let {
                        rewardNumber.value = it.toInt()
                    }
                }
            }
        }
    }

    val loadingDetail: MutableLiveData<Boolean>
        get() = isLoadingDetail
    val titleVisible: MutableLiveData<Boolean>
        get() = isTitleVisible
    val prevEnabled: MutableLiveData<Boolean>
        get() = isPrevEnabled
    val rewardInProgress: MutableLiveData<Boolean>
        get() = isRewardInProgress

    /**
     * The in-progress flag is cleared before the request returns; success lowers the count by one,
     * reading an unset count as 0, and any failure sets it to 0.
     */
    fun consumeReward() {
        viewModelScope.launch {
            isRewardInProgress.value = false
            repository.requestReduceReward().run {
                if (isSuccess()) {
                    val num = (rewardNumber.value ?: 0)
                    rewardNumber.value = num - 1
                } else {
                    rewardNumber.value = 0
                }
            }
        }
    }

    /**
     * For example, position 5 holding an opus with upperOpusId 12 and nextOpusId 14 also fills
     * slot 4 with opus 12 and slot 6 with opus 14; a missing neighbour id is passed on as 0.
     */
    fun loadOpusDetail(opusId: Int, position: Int) {
        viewModelScope.launch {
            repository.requestPaintingDetail(opusId).run {
                if (isSuccessDataNotNull()) {
                    paintingCache2[opusId] = value!!
                    getPaintingLiveData(position).value = value
                    loadPainting(getPaintingLiveData(position - 1), value!!.upperOpusId ?: 0)
                    loadPainting(getPaintingLiveData(position + 1), value!!.nextOpusId ?: 0)
                }
            }
        }
    }

    /**
     * Returns the same instance for a key each time, so an observing page and a later load share
     * one object.
     */
    fun getPaintingLiveData(id: Int): MutableLiveData<PaintingDetailDataObject> {
        return if (paintingLiveDataIndex.containsKey(id)) {
            paintingLiveDataIndex[id]!!
        } else {
            val liveData: MutableLiveData<PaintingDetailDataObject> = MutableLiveData()
            paintingLiveDataIndex[id] = liveData
            liveData
        }
    }

    /**
     * A failed or empty response leaves the previous URL in place.
     */
    fun loadQrCode(sourceCode: String) {
        viewModelScope.launch {
            repository.getQrCodeUrl(sourceCode).run {
                if (isSuccessDataNotNull()) {
                    qrCodeUrl.value =  value
                }
            }
        }
    }

    /**
     * Does nothing until the slot holds an opus, and unlike loadOpusDetail it skips a neighbour
     * whose id is null.
     */
    fun loadNeighbors(position: Int) {
        val data: PaintingDetailDataObject? = getPaintingLiveData(position).value
        if (data == null) {
            return
        }
        if (data?.upperOpusId != null) {
            loadPainting(getPaintingLiveData(position - 1), data.upperOpusId!!)
        }
        if (data?.nextOpusId != null) {
            loadPainting(getPaintingLiveData(position + 1), data.nextOpusId!!)
        }
    }

    /** The names the detail pages read these by: a wallpaper saves at once, the large images ask first on mobile data. */
    val wallpaperDownloadList get() = pendingBgmNames
    val imageDownloadList get() = bgmNames
    val remainDownloadCount get() = rewardNumber
    val consumeConfirmed get() = rewardInProgress

    /**
     * Same LiveData that getPaintingLiveData returns for this position.
     */
    fun getPainting(position: Int) = getPaintingLiveData(position)

    fun toggleTitleVisible() {
        // Relies on the value not being null; it starts as true.
        isTitleVisible.value = isTitleVisible.value!!.not()
    }
}
