package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.net.retrofit.bean.RespBase

suspend fun BBSBaseViewModel.unfollowUserCoroutine(followUserId: Int, callBack: () -> Unit) {
    val respBase: RespBase<Boolean> = repository.requestUnFollowUser(followUserId)
    // Success with a value other than true is silent: no callback and no toast.
    if (respBase.isSuccess() && respBase.getValue() == true) {
        callBack.invoke()
    } else if (!respBase.isSuccess()) {
        toastMsg.postValue(respBase.getRsdesp())
    }
}
