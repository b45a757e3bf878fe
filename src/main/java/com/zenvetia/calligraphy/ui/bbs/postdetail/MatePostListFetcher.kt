/*
 * Fetches page 1, size 20, of related posts, from the homework list for paid courses or else the
 * topic list, and sends them to tabCommentsLiveData or the error to errorLiveData.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum

suspend fun PostDetailViewModel.MatePostListFetcher(post: PostDetailViewObject) {
    val result = if (post.courseType != PostTypeEnum.PAID) {
        api.getTopicPostList(post.classId, post.roundDetailId, 1, 20)
    } else {
        api.requestBfClassHomeWorkList(1, 20, post.courseId, post.roundId)
    }
    if (result.isSuccess && result.value != null) {
        // leave out posts by this post's sender
        tabCommentsLiveData.value = result.value?.list?.filter {
            it.authorId != post.senderUserId
        }
    } else {
        errorLiveData.postValue(result.error)
    }
}
