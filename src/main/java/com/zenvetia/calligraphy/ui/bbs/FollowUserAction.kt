/*
 * Lets BBSBaseViewModel follow a user through FollowUserFetcher inside viewModelScope.
 */
package com.zenvetia.calligraphy.ui.bbs

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * 关注用户
 */
fun BBSBaseViewModel.followUser(
    followUserId: Int,
    followAvatar: String?,
    followName: String?,
    callBack: () -> Unit
) {
    viewModelScope.launch {
        val dataResult = FollowUserFetcher.followUser(followUserId, followAvatar ?: "", followName ?: "")
        // callBack runs only on success with a true value; success with false or null is silent.
        if (dataResult.isSuccess() && dataResult.value == true) {
            callBack.invoke()
        } else if (!dataResult.isSuccess()) {
            // On failure, rsdesp is posted to errorMessage.
            errorMessage.postValue((dataResult.rsdesp))
        }
    }
}
