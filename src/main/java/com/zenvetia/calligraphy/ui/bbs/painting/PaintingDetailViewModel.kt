/*
 * Holds the state for one painting's detail screen and fills it from BbsApiService in coroutines
 * on viewModelScope. loadAll starts the balance, detail and count loads for an id without any one
 * waiting on another. refresh repeats only the counts and vip state, and reload runs loadAll again
 * with the stored opusId. Each load writes its LiveData only on a successful response with data,
 * so a failure keeps the values already shown.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import kotlinx.coroutines.launch

class PaintingDetailViewModel(private val repo: BbsApiService) : PaintingVipBalanceViewModelInterface(repo) {
    // 点赞数、评论数、浏览数、是否已点赞
    val thumbsupNum = MutableLiveData(0)
    val commentNum = MutableLiveData(0)
    val visitNum = MutableLiveData(0)
    val isLiked = MutableLiveData(false)

    /** The opus shown and the user's vip state for it, under the names the detail screen reads. */
    val detail: MutableLiveData<PaintingDetailDataObject> get() = detailData
    val vipInfo: MutableLiveData<PaintingVipDataObject> get() = vipData

    // 加载作品详情
    private fun loadDetail(opusId: Int) {
        viewModelScope.launch {
            val resp = repo.requestPaintingDetail(opusId)
            if (resp.isSuccessDataNotNull()) (detailData as MutableLiveData<Any?>).value = resp.value
        }
    }

    override fun confirmStudyOpus() {
        viewModelScope.launch {
            // This needs both a success with data and a value of true. Any other response,
            // including a success that carries false, puts rsdesp into errorMessage.
            val resp = repo.getBooleanByIdC(opusId)
            if (resp.isSuccessDataNotNull() && resp.value == true){
                studyConfirmed.value = true
            }else {
                errorMessage.value = resp.rsdesp
            }
        }
    }

    // 加载：点赞数/评论数/浏览数/是否已点赞
    fun loadPraiseCommentCount(opusId: Int? = null) {
        // A null argument falls back to the stored opusId; refresh calls it this way.
        val id = opusId ?: this.opusId
        viewModelScope.launch {
            val resp = repo.requestPaintingPraiseCommentCount(id)
            if (resp.isSuccessDataNotNull()) {
                val data = resp.value!!
                thumbsupNum.value = data.thumbsupNum
                commentNum.value = data.commentNum
                visitNum.value = data.visitNum
                // Only 1 counts as liked. Zero or any other number shows the item as not liked.
                isLiked.value = (data.isLike == 1)
            }
        }
    }

    // 加载：会员信息
    fun loadVipInfo(opusId: Int? = null) {
        val id = opusId ?: this.opusId
        viewModelScope.launch {
            val resp = repo.requestPaintingVip(id)
            if (resp.isSuccessDataNotNull()) {
                (vipData as MutableLiveData<Any?>).value = resp.value
            }
        }
    }


    // 按作品 id 加载余额、详情和点赞评论数
    fun loadAll(opusId: Int) {
        loadBalance(opusId)
        loadDetail(opusId)
        loadPraiseCommentCount(opusId)
    }

    /** On each start: the counts and the vip state again. */
    fun refresh() {
        loadPraiseCommentCount()
        loadVipInfo()
    }

    /** After a login change: everything again, for the new user. */
    fun reload() = loadAll(opusId)
}
