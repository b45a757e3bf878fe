/*
 * Sends a praise request for a post. Only a success whose value is true marks the post praised and
 * raises its count; when the praise tab is shown, it also appends the current user to a copy of
 * the praise list. A failed call posts its description to errorMessage.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel

suspend fun BBSBaseViewModel.praisePostCoroutine(postId: Int, viewObject: PostDetailViewObject, activity: PostDetailActivity) {
    var praiseRes = api.requestPraisePost(postId)
    if (praiseRes.isSuccess() && praiseRes.value == true) {
        viewObject.postIsPraise.postValue(true)
        viewObject.postPraiseCount.postValue((viewObject.postPraiseCount.value ?: 0) + 1)
        if (activity.adapter.viewType == DetailTabType.TYPE_PRAISE) {
            val list = ArrayList<PostPraiseListViewObject>(activity.viewModel.praiseListLiveData.value
                    ?: emptyList())
            list.add(PostPraiseListViewObject.fromCurrentUser())
            // This uses value rather than postValue, so the LiveData requires this line to run on
            // the main thread.
            activity.viewModel.praiseListLiveData.value = list
        }
    } else if (!praiseRes.isSuccess()) {
        errorMessage.postValue(praiseRes.rsdesp)
    }
}
