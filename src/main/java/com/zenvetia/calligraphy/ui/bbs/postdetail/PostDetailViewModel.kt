package com.zenvetia.calligraphy.ui.bbs.postdetail

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.getShareTag
import com.zenvetia.calligraphy.ui.bbs.reportComment
import com.zenvetia.calligraphy.ui.bbs.reportPost
import com.zenvetia.calligraphy.ui.bbs.note.OpenAndFreeClassDetailDataObject
import com.zenvetia.calligraphy.ui.bbs.note.PaidClassDetailDataObject
import com.zenvetia.calligraphy.ui.bbs.page.PagePathDataObject
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendCacheBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuCategoryBean
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.calligraphy.utils.SingleLiveData
import com.zenvetia.calligraphy.utils.toResult
import kotlinx.coroutines.launch
import model.ApiResult as Result
import app.resources.StringResourceIds
import app.userinfo.AppPreferences

/**
 * 详情ViewModel
 */
class PostDetailViewModel(
    private val bbsRepo: BbsApiService,
    private val autoLoad: Boolean = false,
) : PageViewModel(bbsRepo, 20) {
    /**
     * Every event recorded by this ViewModel is tagged with this source.
     */
    private val sourceCode = "shequ_detail"
    private var postId: Int = 0

    val postLiveData = MutableLiveData<PostDetailViewObject>()
    val commentsLiveData = MutableLiveData<List<PostDetailCommentListViewObject>>(ArrayList())
    val praiseListLiveData = MutableLiveData<List<PostPraiseListViewObject>>(ArrayList())

    val commentSuccessLiveData = MutableLiveData(false)
    val tabTypeLiveData = MutableLiveData(DetailTabType.TYPE_COMMENT)
    val tabMediatorLiveData = MediatorLiveData<DetailTabType>()
    val loginRequiredLiveData = SingleLiveData<Boolean>()
    var reportList: List<PostReportDataObject> = ArrayList()

    //删除帖子成功
    val deleteSuccessLiveData = SingleLiveData<Boolean>()
    val sharePathLiveData = MutableLiveData<PagePathDataObject>()

    //回复一级评论时携带的一级评论ViewObject，参照方法sendSubComment()
    val parentCommentLiveData = MutableLiveData<PostDetailCommentListViewObject>()

    /**
     * 回复二级评论时携带的一级评论和二级评论本身
     */
    val subCommentPairLiveData = MutableLiveData<Pair<PostDetailCommentListViewObject?, PostSubCommentViewObject?>>()
    val replyCommentLiveData = SingleLiveData<PostDetailCommentListViewObject?>()
    val switchLiveData = MutableLiveData(false)
    val statusLiveData = MutableLiveData(false)
    val selectedCommentLiveData = SingleLiveData<PostDetailCommentListViewObject>()
    val selectedSubCommentLiveData = SingleLiveData<PostSubCommentViewObject>()
    val commentFailLiveData = MutableLiveData(true)
    val tabCommentsLiveData = MutableLiveData(listOf<PostListViewObject>())
    val courseLiveData = MutableLiveData<PostCourseDataObject?>(null)
    val commentLoadedLiveData = SingleLiveData<Boolean>()

    init {
        // The listener runs only while tabMediatorLiveData has an active observer. Each tab change
        // clears and refreshes the list for the new tab.
        tabMediatorLiveData.addSource(tabTypeLiveData) {
            tabMediatorLiveData.value = it
            refreshPage(true)
        }
        // The report reasons are fetched only when autoLoad is false.
        if (!autoLoad) loadReportList()
    }

    /**
     * postId stays 0 until this is called, and every request uses it.
     */
    fun setPostId(postId: Int) {
        this.postId = postId
        refreshPage()
    }

    override suspend fun requestPage(
        pageNum: Int,
        pageSize: Int,
    ) {
        // A null tab type matches no branch, so nothing is requested.
        when (tabTypeLiveData.value) {
            DetailTabType.TYPE_COMMENT -> getCommentPage(pageNum, pageSize)
            DetailTabType.TYPE_PRAISE -> getPraisePage(pageNum, pageSize)
        }
    }

    private suspend fun getPraisePage(
        pageNum: Int,
        pageSize: Int,
    ) {
        val result = bbsRepo.getPraiseListResponse(
            postId,
            pageNum,
            pageSize,
        )
        // A failed praise page is dropped without a toast, unlike the comment page.
        if (result.isSuccess && result.value != null) {
            val data = result.value
            // The page number returned by the server replaces the requested one for the next page.
            pageNum = data!!.page
            noMoreData.postValue(data.isLastPage)
            appendData(praiseListLiveData, data.resultList)
        }
    }

    private suspend fun getCommentPage(
        pageNum: Int,
        pageSize: Int,
    ) {
        var pageNum = pageNum
        val result = bbsRepo.getPostDetailInfo(postId, pageNum, pageSize)
        if (result.isSuccess && result.value != null) {
            val data = result.value
            pageNum = data!!.page
            this.pageNum = pageNum
            noMoreData.postValue(data.isLastPage)
            appendData(commentsLiveData, data.resultListPostDetail)
            commentLoadedLiveData.value = true
        } else {
            toastMessage.postValue(
                result.rsdesp ?: AppContextHolder.get()
                    .getString(StringResourceIds.PostDetailViewModel_string_network_error),
            )
        }
    }

    /**
     * Every successful refresh reloads the post header, including refreshes started by a tab
     * switch, unless autoLoad is set.
     */
    override fun onRefreshSuccess() {
        super.onRefreshSuccess()
        if (!autoLoad) getPostDetail()
    }

    /**
     * Only the list of the current tab is emptied. The other tab keeps its data until it is shown
     * and refreshed.
     */
    override fun clearData() {
        when (tabTypeLiveData.value) {
            DetailTabType.TYPE_PRAISE -> praiseListLiveData.postValue(ArrayList())
            DetailTabType.TYPE_COMMENT -> commentsLiveData.postValue(ArrayList())
            else -> {}
        }
    }

    fun loadReportList() =
        viewModelScope.launch {
            val result = bbsRepo.requestReportList()
            if (result.isSuccess && result.value != null) {
                reportList = result.value!!
            }
        }

    private fun loadPostByType(value: PostDetailViewObject?) {
        value ?: return
        // Only FREE and PAID posts go on to MatePostListFetcher.
        if (value.courseType !in listOf(PostTypeEnum.FREE, PostTypeEnum.PAID)) {
            return
        }
        viewModelScope.launch {
            MatePostListFetcher(value)
        }
    }

    private fun getFreeClassDetail(value: PostDetailViewObject) {
        viewModelScope.launch {
            // Free classes publish to freeClassLiveData. They publish only when isValidClass is 1,
            // so an invalid class leaves the previous value in place.
            val result = bbsRepo.requestOpenClassDetail(value.liveId, value.courseId, value.classId, 2, value.roundDetailId)
            if (result.isSuccessDataNotNull) {
                val open = result.value
                if (open!!.isValidClass == 1) {
                    open.liveTime = value.liveTime
                    freeClassLiveData.postValue(open)
                }
            }
        }
    }

    private fun getOpenClassDetail(value: PostDetailViewObject) {
        viewModelScope.launch {
            // Open classes publish to openClassLiveData under the same isValidClass rule.
            val result = bbsRepo.requestOpenClassDetail(value.liveId, value.courseId, value.classId, 5, value.roundDetailId)
            if (result.isSuccessDataNotNull) {
                val open = result.value
                if (open!!.isValidClass == 1) {
                    open.liveTime = value.liveTime
                    openClassLiveData.postValue(open)
                }
            }
        }
    }

    private fun getPaidClassDetail(value: PostDetailViewObject) {
        viewModelScope.launch {
            val result = bbsRepo.requestPaidClassDetail(value.classId)
            if (result.isSuccessDataNotNull) {
                val paid = result.value
                // A null countDown counts as 0, so only a positive countdown publishes a paid
                // class.
                if ((paid!!.countDown ?: 0) > 0) {
                    paid.liveTime = value.liveTime
                    paidClassLiveData.value = paid
                }
            }
        }
    }

    private fun getPostDetail() =
        viewModelScope.launch {
            val result = bbsRepo.getPostDetailContent(postId)
            if (result.isSuccess && result.value != null) {
                postLiveData.postValue(result.value)
                loadPostByType(result.value)
                getPostCourse(result.value)
            }
        }

    private fun getPostCourse(value: PostDetailViewObject?) {
        value ?: return
        viewModelScope.launch {
            val result = bbsRepo.requestPostCourse(value.skuType)
            if (result.isSuccessDataNotNull) {
                courseLiveData.value = result.value
            }
        }
    }

    fun likeSubComment(subComment: PostSubCommentViewObject) {
        // Without login, only the login prompt fires: no request is sent and no event is recorded.
        if (!AppPreferences.getLoginStatus().isLoggedIn()) {
            loginRequiredLiveData.setValue(true)
            return
        }
        // The request depends on the current isLikeIt value. On success the count changes locally
        // by one, treating null as 0, e.g. 5 becomes 6 on a like.
        if (subComment.isLikeIt.value == true) unPraiseSubComment(subComment) else praiseSubComment(subComment)
        EventTracker.recordAction(
            "shequ_detail_dianzan_click",
            sourceCode,
        )
    }

    private fun praiseComment(comment: PostDetailCommentListViewObject) =
        viewModelScope.launch {
            val result = bbsRepo.requestPraisePostComment(comment.commentId)
            if (result.isSuccess && result.value != null) {
                comment.isPraise.postValue(true)
                comment.praiseNum.postValue((comment.praiseNum.value ?: 0) + 1)
            } else {
                toastMessage.postValue(
                    result.rsdesp ?: AppContextHolder.get()
                        .getString(StringResourceIds.PostDetailViewModel_string_network_error),
                )
            }
        }

    private fun praiseSubComment(subComment: PostSubCommentViewObject) =
        viewModelScope.launch {
            val result = bbsRepo.requestPraisePostComment(subComment.commentId)
            if (result.isSuccess && result.value != null) {
                subComment.isLikeIt.postValue(true)
                subComment.thumbsUpCommentNum.postValue((subComment.thumbsUpCommentNum.value ?: 0) + 1)
            } else {
                toastMessage.postValue(
                    result.rsdesp ?: AppContextHolder.get()
                        .getString(StringResourceIds.PostDetailViewModel_string_network_error),
                )
            }
        }

    private fun unPraiseSubComment(subComment: PostSubCommentViewObject) =
        viewModelScope.launch {
            val result = bbsRepo.requestUnPraisePostComment(subComment.commentId)
            if (result.isSuccess && result.value != null) {
                subComment.isLikeIt.postValue(false)
                subComment.thumbsUpCommentNum.postValue((subComment.thumbsUpCommentNum.value ?: 0) - 1)
            } else {
                toastMessage.postValue(
                    result.rsdesp ?: AppContextHolder.get()
                        .getString(StringResourceIds.PostDetailViewModel_string_network_error),
                )
            }
        }

    private fun unPraiseComment(comment: PostDetailCommentListViewObject) =
        viewModelScope.launch {
            val result = bbsRepo.requestUnPraisePostComment(comment.commentId)
            if (result.isSuccess && result.value != null) {
                comment.isPraise.postValue(false)
                comment.praiseNum.postValue((comment.praiseNum.value ?: 0) - 1)
            } else {
                toastMessage.postValue(
                    result.rsdesp ?: AppContextHolder.get()
                        .getString(StringResourceIds.PostDetailViewModel_string_network_error),
                )
            }
        }

    fun switchTab(curr: DetailTabType) {
        tabTypeLiveData.postValue(curr)
        // The event records "1" for the comment tab and "2" for any other tab.
        val currTab = if (curr == DetailTabType.TYPE_COMMENT) "1" else "2"
        EventTracker.recordAction(
            "shequ_detail_dianzan_click",
            sourceCode,
            currTab,
        )
    }

    /**
     * On success the post's commentNum and the parent's childCommentNum each go up by one. Both
     * reply targets are then cleared, so the next sendComment starts a first-level comment unless
     * a target is set again.
     */
    private fun sendSubComment(
        commentId: Int,
        content: String,
        parent: PostDetailCommentListViewObject?,
    ) = viewModelScope.launch {
        val result = bbsRepo.requestSendSubComment(commentId, content)
        if (result.isSuccessDataNotNull) {
            postLiveData.value?.commentNum?.let { it.value = (it.value ?: 0) + 1 }
            if (parent != null) {
                parent.childCommentNum++
                parent.childCommentList?.add(result.value!!)
            }
            // The emitted parent is null when the reply had no first-level comment attached.
            replyCommentLiveData.setValue(parent)
            parentCommentLiveData.value = null
            subCommentPairLiveData.value = null
            toastMessage.postValue(
                AppContextHolder.get().getString(
                    StringResourceIds.PostDetailViewModel_string_comment_success,
                ),
            )
        } else {
            commentFailLiveData.postValue(true)
            toastMessage.postValue(
                result.rsdesp ?: AppContextHolder.get()
                    .getString(
                        StringResourceIds.PostDetailViewModel_string_comment_fail,
                    ),
            )
        }
    }

    private fun sendFirstComment(content: String) =
        viewModelScope.launch {
            // 通过返回的上传结果是否正确来决定下一步的界面显示
            val result = bbsRepo.requestSendComment(postId, content)
            if (!result.isSuccess || result.value == null) {
                commentFailLiveData.postValue(true)
                toastMessage.postValue(
                    result.rsdesp ?: AppContextHolder.get().getString(
                        StringResourceIds.PostDetailViewModel_string_comment_fail,
                    ),
                )
            } else {
                postLiveData.value?.commentNum?.let { it.value = (it.value ?: 0) + 1 }
                // Successful first-level comments are appended to the end of the loaded list, not
                // placed at the top.
                val postDetailComment = result.value as PostDetailCommentListViewObject
                appendData(commentsLiveData, listOf(postDetailComment))
                commentSuccessLiveData.postValue(true)
                // Q&A posts show an answer message instead of a comment message.
                if (postLiveData.value?.courseType == PostTypeEnum.QAA) {
                    toastMessage.postValue(
                        AppContextHolder.get().getString(
                            StringResourceIds.PostDetailViewModel_string_answer_success,
                        ),
                    )
                } else {
                    toastMessage.postValue(
                        AppContextHolder.get().getString(
                            StringResourceIds.PostDetailViewModel_string_comment_success,
                        ),
                    )
                }
            }
        }

    fun deletePost() {
        viewModelScope.launch {
            val result = bbsRepo.requestDeletePost(postId)
            // Only a true result counts as deleted. False or null falls through to the error
            // toast.
            if (result.isSuccess && result.value == true) {
                deleteSuccessLiveData.postValue(true)
            } else {
                toastMessage.setValue(
                    result.rsdesp ?: AppContextHolder.get()
                        .getString(StringResourceIds.PostDetailViewModel_string_network_error),
                )
            }
        }
    }

    /**
     * deleteCommentAmount is subtracted from the post total as given, e.g. commentNum 10 with an
     * amount of 4 leaves 6. Only first-level entries with a matching commentId are removed from
     * the list.
     */
    fun deleteComment(
        commentId: Int,
        deleteCommentAmount: Int,
        onDeleteSuccess: () -> Unit,
    ) {
        viewModelScope.launch {
            val result = bbsRepo.requestDeletePostComment(commentId)
            if (result.isSuccessDataNotNull) {
                // The callback runs before the local list and count are updated.
                onDeleteSuccess.invoke()
                val data = ArrayList(commentsLiveData.value!!)
                data.removeAll { it.commentId == commentId }
                commentsLiveData.value = data
                postLiveData.value?.commentNum?.let {
                    it.value = (it.value ?: 0) - deleteCommentAmount
                }
            } else {
                toastMessage.setValue(
                    result.rsdesp ?: AppContextHolder.get()
                        .getString(StringResourceIds.PostDetailViewModel_string_network_error),
                )
            }
        }
    }

    /**
     * Only classType 1, 2 and 3 load anything; any other value is ignored. The post must already
     * be loaded.
     */
    fun loadClassDetail() {
        val value = postLiveData.value ?: return
        when (value.classType) {
            1 -> getPaidClassDetail(value)
            2 -> getFreeClassDetail(value)
            3 -> getOpenClassDetail(value)
        }
    }

    /**
     * A pending first-level target wins over a sub-comment pair. With neither set, the text
     * becomes a first-level comment on the post.
     */
    fun sendComment(content: String) {
        val parent = parentCommentLiveData.value
        val comment = subCommentPairLiveData.value
        when {
            parent != null -> sendSubComment(parent.commentId, content, parent)
            comment != null -> {
                // Replying to a second-level comment sends that comment's id, or 0 if it is
                // absent. The counts are still credited to the first-level comment in the pair.
                val subCommentId = comment.second?.commentId ?: 0
                sendSubComment(subCommentId, content, comment.first)
            }
            else -> sendFirstComment(content)
        }
    }

    fun toSendCacheBean(): SendCacheBean? {
        val value = postLiveData.value ?: return null
        val bbsSkuValue = value.skuType
        val bbsSkuName = value.skuName
        val category = value.skuIdValueList.map {
            // Missing task type ids and names become 0 and an empty name.
            SkuCategoryBean(it.taskTypeId ?: 0, it.taskTypeName ?: "")
        }.toMutableList()
        val sku = SkuBean(bbsSkuValue, bbsSkuName, category)
        val content = value.postContent
        val images = value.postPics.map { ImageBean(it) }
        val title = value.title
        // NOTE posts take the publicity flag from isProtected, and every other type takes it from
        // isOriginal.
        val publicity = if (value.courseType == PostTypeEnum.NOTE) {
            value.isProtected == 1
        } else {
            value.isOriginal == 1
        }
        return SendCacheBean(content, images, title, sku, publicity)
    }

    /**
     * 调取后台来改变帖子的保护与否的数据
     */
    fun switchPublic() =
        viewModelScope.launch {
            val result = bbsRepo.resetPostPublicState(postId)
            if (result.isSuccess && result.value != null) {
                // The server returns the new isProtected value, and it is written into the current
                // object in place. postLiveData does not emit again; the toast reports the new
                // state.
                postLiveData.value?.isProtected = (result.value as Int)
                if (postLiveData.value?.isProtected == 1) {
                    toastMessage.postValue(
                        AppContextHolder.get().getString(
                            StringResourceIds.PostDetailViewModel_string_switch_private,
                        ),
                    )
                } else {
                    toastMessage.postValue(
                        AppContextHolder.get().getString(
                            StringResourceIds.PostDetailViewModel_string_switch_open,
                        ),
                    )
                }
            } else {
                toastMessage.value =
                    result.rsdesp ?: AppContextHolder.get()
                        .getString(StringResourceIds.PostDetailViewModel_string_network_error)
            }
        }

    /**
     * 返回网络请求“相同id，二级评论的列表”
     */
    suspend fun getSubComments(id: Int) = bbsRepo.requestGetMoreComments(id)

    fun getShareQrcode() {
        // Nothing is requested before the post detail has loaded.
        val value = postLiveData.value ?: return
        val skuType = getShareTag(value.skuType, value.courseType)
        viewModelScope.launch {
            val result =
                bbsRepo.getPagePath(value.postId, null, value.roundDetailId, skuType, "/pages/gallery/detail/index", "community:product:detail")
            if (result.isSuccessDataNotNull) {
                sharePathLiveData.value = result.value
            }
        }
    }

    fun likeComment(comment: PostDetailCommentListViewObject) {
        if (!AppPreferences.getLoginStatus().isLoggedIn()) {
            loginRequiredLiveData.value = true
            return
        }
        if (comment.isPraise.value == true) unPraiseComment(comment) else praiseComment(comment)
        EventTracker.recordAction(
            "shequ_detail_dianzan_click",
            sourceCode,
        )
    }

    fun reportComment(
        commentId: Int,
        reason: Int,
    ) {
        viewModelScope.launch {
            val result = reportComment(commentId, reason)
            // Only a true result reports success, and anything else shows the server message or a
            // network error.
            if (result.isSuccess && result.value == true) {
                toastMessage.postValue(
                    AppContextHolder.get().getString(
                        StringResourceIds.PostDetailViewModel_string_report_success,
                    ),
                )
            } else {
                toastMessage.postValue(
                    result.rsdesp ?: AppContextHolder.get()
                        .getString(StringResourceIds.PostDetailViewModel_string_network_error),
                )
            }
        }
    }

    fun reportPost(reason: Int) {
        viewModelScope.launch {
            val result = reportPost(postId, reason)
            if (result.isSuccess && result.value == true) {
                toastMessage.postValue(
                    AppContextHolder.get().getString(
                        StringResourceIds.PostDetailViewModel_string_report_success,
                    ),
                )
            } else {
                toastMessage.postValue(
                    result.rsdesp ?: AppContextHolder.get()
                        .getString(StringResourceIds.PostDetailViewModel_string_network_error),
                )
            }
        }
    }

    suspend fun signUpDrainageExperienceSuspend(): Result<Boolean> {
        val json = JsonObject().apply {
            // The id is 0 when the course has not loaded yet.
            addProperty("id", courseLiveData.value?.id ?: 0)
            addProperty("position", "AD_TIEZI_DETAIL")
        }
        return bbsRepo.requestUploadExperience(json).toResult()
    }

    companion object {
        /**
         * These companion LiveData are shared by every PostDetailViewModel instance. A value
         * published for one post stays readable from any other detail screen until it is replaced.
         */
        val paidClassLiveData = MutableLiveData<PaidClassDetailDataObject?>()
        val openClassLiveData = MutableLiveData<OpenAndFreeClassDetailDataObject?>()
        val freeClassLiveData = MutableLiveData<OpenAndFreeClassDetailDataObject?>()
    }
}
