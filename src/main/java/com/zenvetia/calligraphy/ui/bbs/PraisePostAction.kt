/*
 * Lets BBSBaseViewModel praise a post through api inside viewModelScope.
 */
package com.zenvetia.calligraphy.ui.bbs

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * 点赞动态
 */
fun BBSBaseViewModel.praisePost(postId: Int, callBack: () -> Unit) {
    viewModelScope.launch {
        val dataResult = api.requestPraisePost(postId)
        // Success with a false or null value calls nothing; failure posts rsdesp to errorMessage.
        if (dataResult.isSuccess() && dataResult.value == true) {
            callBack.invoke()
        } else if (!dataResult.isSuccess()) {
            errorMessage.postValue((dataResult.rsdesp))
        }
    }
}
