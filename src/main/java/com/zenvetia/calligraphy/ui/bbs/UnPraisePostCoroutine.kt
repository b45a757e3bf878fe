package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.net.retrofit.bean.RespBase

suspend fun BBSBaseViewModel.unPraisePostCoroutine(postId: Int, callBack: () -> Unit) {
    val respBase: RespBase<Boolean> = repository.requestUnPraisePost(postId)
    // Success with a false or null value does nothing: no callback, no toast.
    if (respBase.isSuccess()  && respBase.getValue() == true) {
        callBack.invoke()
    } else if (!respBase.isSuccess()) {
        toastMsg.postValue(respBase.rsdesp)
    }
}
