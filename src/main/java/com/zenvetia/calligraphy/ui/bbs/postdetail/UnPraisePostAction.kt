package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel

class UnPraisePostAction(
    private val model: BBSBaseViewModel,
    private val postId: Int,
    private val viewObject: PostDetailViewObject,
    private val activity: PostDetailActivity
) {

    /**
     * Sends the un-praise request and, on success, updates local state in place instead of
     * reloading the post.
     */
    suspend fun invokeSuspend(): Unit {
        val result = model.getApiService().checkBooleanFlag(postId)
        if (result.isSuccess) {
            // Only a true result clears the praise; false or null changes nothing on screen.
            if (result.getValue() == true) {
                viewObject.getPostIsPraise().postValue(false)
                val praiseCount = viewObject.getPostPraiseCount().getValue()
                // A missing count is taken as 0 before subtracting one.
                viewObject.getPostPraiseCount().postValue((praiseCount ?: 0) - 1)
                val adapter = PostDetailActivity.getAdapter(activity)
                // The praise list is edited only while its tab is showing.
                if (adapter.getViewType() == DetailTabType.TYPE_PRAISE) {
                    val value = PostDetailActivity.getViewModel(activity).getPraiseListLiveData().getValue()
                    // the current user no longer belongs in the praise list
                    val list = ArrayList(
                        value ?: emptyList()
                    )
                    list.removeAll(CurrentUserFilter)
                    // The list is replaced with a fresh copy, so observers receive a new instance.
                    PostDetailActivity.getViewModel(activity).getPraiseListLiveData().setValue(
                        list
                    )
                }
            }
        } else {
            model.getToastMessage().postValue(result.getRsdesp())
        }
    }
}
