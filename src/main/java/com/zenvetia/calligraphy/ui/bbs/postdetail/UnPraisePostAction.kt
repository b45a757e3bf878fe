/*
 * Un-praises a post via the API; on success with a true value it clears the praise flag, lowers
 * the count and, on the praise tab, removes the current user from the praise list, while failures
 * post rsdesp as a toast message.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel

class UnPraisePostAction(
    private val model: BBSBaseViewModel,
    private val postId: Int,
    private val viewObject: PostDetailViewObject,
    private val activity: PostDetailActivity
) {

    suspend fun invokeSuspend(): Unit {
        val result = model.getApiService().requestUnPraisePost(postId)
        if (result.isSuccess) {
            if (result.value == true) {
                viewObject.postIsPraise.postValue(false)
                val praiseCount = viewObject.postPraiseCount.value
                // 5 becomes 4; a null count is read as 0.
                viewObject.postPraiseCount.postValue((praiseCount ?: 0) - 1)
                val adapter = activity.adapter
                if (adapter.viewType == DetailTabType.TYPE_PRAISE) {
                    val value = activity.viewModel.praiseListLiveData.value
                    // the current user no longer belongs in the praise list
                    val list = ArrayList(
                        value ?: emptyList()
                    )
                    list.removeAll(CurrentUserFilter)
                    // Direct assignment rather than postValue, so this has to run on the main
                    // thread.
                    activity.viewModel.praiseListLiveData.value = list
                }
            }
        } else {
            model.getToastMessage().postValue(result.rsdesp)
        }
    }
}
