/*
 * Unfollows a user. The extension calls the repository and runs the callback only when a success
 * carries true. The top-level function sends the cancelAttention request with the current user's
 * id and the target user's id as cancelUserId.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService as ServiceFactory
import bbs.R
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError

suspend fun BBSBaseViewModel.unfollowUserCoroutine(followUserId: Int, callBack: () -> Unit) {
    val respBase: RespBase<Boolean> = repository.requestUnFollowUser(followUserId)
    // A success carrying false or null is ignored without a message. Only a failure posts its
    // description as a toast.
    if (respBase.isSuccess() && respBase.getValue() == true) {
        callBack.invoke()
    } else if (!respBase.isSuccess()) {
        toastMsg.postValue(respBase.getRsdesp())
    }
}

suspend fun unFollowUserCoroutine(userId: Int): RespBase<Boolean> {
    val params = JsonObject().apply {
        addProperty("userId", UserManager.getUserInfo().userId)
        addProperty("cancelUserId", userId)
        addProperty("channelAppId", AppConfig.appSource)
    }

    return try {
        ServiceFactory.create(PaintingApiService::class.java).cancelAttention(params)
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError((AppContextHolder.getContext().getString(R.string.BBSRepository_string_network_error)))
    }

}
