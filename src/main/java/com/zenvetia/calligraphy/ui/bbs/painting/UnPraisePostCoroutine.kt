/*
 * Withdraws a praise on a post. When the server confirms success, it lowers the fragment's praise
 * count, clears the praised flag and removes the matching entries from a copy of the praiser list.
 * A failed call reports its description through the model's error message.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel

suspend fun <VM> useCoroutineCallBackUnPraise(model: VM,postId:Int,fragment: PaintingDetailFragment) where VM : BBSBaseViewModel {
    val result = model.repository.unPraisePost(postId)
    if (result.isSuccess && result.value == true) {

        fragment.postViewModel.praiseCount.value =
            (fragment.postViewModel.praiseCount.value ?: 0) - 1
        fragment.postViewModel.isPraised.value = false
        fragment.praiseListViewModel.praiseUsers.value =
            ArrayList(fragment.praiseListViewModel.praiseUsers.value ?: emptyList()).apply {
                removeAll(IsOwnPostPredicate)
            }
    } else
        if (!result.isSuccess)
            model.errorMessage.postValue(result.rsdesp)
}
