/*
 * Holds the banner list, a QR code URL and a one-shot delayed event for the make-picture screen,
 * each filled from coroutines in viewModelScope. Network results reach LiveData only when the
 * response succeeds with non-null data, so a failure keeps the previous value.
 */
package com.zenvetia.calligraphy.ui.bbs.makepic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.utils.SingleLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MakePicMainViewModel(private val repo: BbsApiService) : BBSBaseViewModel(repo) {

    val bannerListLiveData = MutableLiveData<List<MakePicMainBannerDataObject>>()
    val qrCodeUrlLiveData = SingleLiveData<String>()
    val delayEventLiveData = SingleLiveData<Boolean>()

    private var delayJob: Job? = null

    private fun getBannerList() {
        viewModelScope.launch {
            val response = repo.requestMakePicMainBannerList()
            if (response.isSuccessDataNotNull()) {
                bannerListLiveData.value = response.value
            }
        }
    }

    fun delayEvent() {
        // Skips when the 3000 ms timer from startDelay has already fired; otherwise it cancels the
        // pending timer and posts the event after 200 ms instead.
        if (delayJob?.let { it.isCompleted && !it.isCancelled } == true) return
        viewModelScope.launch {
            cancelDelay()
            delay(200)
            delayEventLiveData.value = true
        }
    }

    fun loadQrCodeUrl(sourceCode: String) {
        viewModelScope.launch {
            val response = repo.getQrCodeUrl(sourceCode)
            if (response.isSuccessDataNotNull()) {
                qrCodeUrlLiveData.value = response.value
            }
        }
    }

    fun refreshBannerList() {
        getBannerList()
    }

    fun startDelay() {
        cancelDelay()
        // Cancelling first means delayJob holds at most one armed timer.
        delayJob = viewModelScope.launch {
            delay(3000)
            delayEventLiveData.value = true
        }
    }

    fun cancelDelay() {
        delayJob?.cancel()
    }
}
