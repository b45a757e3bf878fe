/*
 * Gives the poster dialog a QR code URL fetched by source code, plus a finished event that fires
 * after a delay. Only the job started by startDelay is tracked. cancelDelay therefore stops that
 * job, but not the coroutines launched by delayEvent.
 */
package com.zenvetia.calligraphy.ui.bbs.photopreview

import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.utils.SingleLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhotoPreviewSharePosterViewModel(private val repo: BbsApiService) : BBSBaseViewModel(repo){

    private var delayJob: Job? = null
    private val qrcodeUrl = SingleLiveData<String>()

    val qrCodeUrl : SingleLiveData<String> get() = qrcodeUrl

    private val finished = SingleLiveData<Boolean>()

    val isFinished: SingleLiveData<Boolean> get() = finished

    fun fetchQrCodeUrl(sourceCode : String){
        viewModelScope.launch {
            val result = repo.getQrCodeUrl(sourceCode)
            // Nothing is emitted when the request fails.
            if (result.isSuccessDataNotNull()) {
                qrcodeUrl.value = result.value
            }
        }
    }

    fun delayEvent(delayTime : Long = 0L){
        viewModelScope.launch {
            // Cancels any pending startDelay timer first, so only this call fires the event.
            cancelDelay()
            delay(delayTime)
            finished.value = true
        }
    }

    fun startDelay(){
        // Calling again replaces the 3000 ms timer rather than running two at once.
        cancelDelay()
        delayJob = viewModelScope.launch {
            delay(3000)
            finished.value = true
        }
    }

    fun cancelDelay(){
        delayJob?.cancel()
    }
}
