/*
 * Sends a praise request for postId and, only on success with a true value, updates the ViewModels
 * locally. The praise count rises by one, isPraised becomes true, and the current user's entry is
 * appended to the post's praise list.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostPraiseListViewObject

internal class PraisePostCoroutine(
    private val model: BBSBaseViewModel,
    private val postId: Int,
    private val fragment: PaintingDetailFragment,
) {
    suspend operator fun invoke() {
        val respBase = model.repository.requestPraisePost(postId)
        if (respBase.isSuccess && respBase.value == true) {
            // 点赞成功
            PaintingDetailFragment.getDetailViewModel(fragment).praiseCount.value =
                (PaintingDetailFragment.getDetailViewModel(fragment).praiseCount.value ?: 0) + 1
            PaintingDetailFragment.getDetailViewModel(fragment).isPraised.value = true
            val newPraises =
                ArrayList(PaintingDetailFragment.getPostViewModel(fragment).praiseList.value ?: emptyList()).apply {
                    add(PostPraiseListViewObject.createCurrentUserPraise())
                }
            PaintingDetailFragment.getPostViewModel(fragment).praiseList.value = newPraises
        } else {
            // A successful response whose value is not true changes nothing; only failed responses
            // post rsdesp as an error message.
            if (!respBase.isSuccess) {
                model.errorMessage.postValue(respBase.rsdesp)
            }
        }
    }
}
