package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.utils.SingleLiveData
import kotlinx.coroutines.launch

/**
 * What the painting's credit dialog (PaintingVipBalanceDialog) and detail text read: the opus, the
 * user's vip state and credit balance for it, and the study confirmation that spends one credit.
 */
abstract class PaintingVipBalanceViewModelInterface(private val repo: BbsApiService) : BBSBaseViewModel(repo) {
    var opusId = 0

    @get:JvmName("detailLiveData")
    val detailData = MutableLiveData<PaintingDetailDataObject>()

    @get:JvmName("vipLiveData")
    val vipData = MutableLiveData<PaintingVipDataObject>()

    /** True once the server confirmed the study of the opus (a credit spent). */
    val studyConfirmed = MutableLiveData<Boolean>()

    /** Told once when the user chose to spend a credit: the credit dialog closes and its caller goes on. */
    private val closeEvent = SingleLiveData<Boolean>()

    fun detailData(): LiveData<PaintingDetailDataObject> = detailData
    fun vipData(): LiveData<PaintingVipDataObject> = vipData
    fun getVipData(): LiveData<PaintingVipDataObject> = vipData
    fun getCloseEvent(): LiveData<Boolean> = closeEvent

    /** The credit balance, 0 while unknown. */
    fun getCredit(): Int = vipData.value?.balance ?: 0
    fun creditAmount(): Int = getCredit()

    /** Loads the user's vip state and balance for the opus. */
    fun loadBalance(opusId: Int) {
        this.opusId = opusId
        viewModelScope.launch {
            val resp = repo.requestPaintingVip(opusId)
            if (resp.isSuccessDataNotNull()) vipData.value = resp.value
        }
    }

    /** Spends a credit on the opus: the dialog's caller goes on at once, the server confirms the study. */
    fun onConfirm() {
        closeEvent.value = true
        confirmStudyOpus()
    }

    abstract fun confirmStudyOpus()
}
