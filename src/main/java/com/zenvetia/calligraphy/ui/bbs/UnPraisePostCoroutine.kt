/*
 * Cancels the current user's like on a post. The view-model extension acts on the result from the
 * repository. The class builds the JSON body for the cancelLikeTask request and turns any thrown
 * exception into an error response.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService as ApiServiceFactory
import app.resources.StringResourceIds
import app.userinfo.UserManager

suspend fun BBSBaseViewModel.unPraisePostCoroutine(postId: Int, callBack: () -> Unit) {
    val respBase: RespBase<Boolean> = repository.requestUnPraisePost(postId)
    // A successful response whose value is not true does nothing: it gives no callback and no
    // toast.
    if (respBase.isSuccess()  && respBase.getValue() == true) {
        callBack.invoke()
    } else if (!respBase.isSuccess()) {
        toastMsg.postValue(respBase.rsdesp)
    }
}

internal class UnPraisePostCoroutine(private val postId: Int) {
    suspend operator fun invoke(): RespBase<Boolean> {
        // The post id is sent as taskId, together with the current user's id and the app's channel
        // source.
        val jsonObject = JsonObject().apply {
            addProperty("userId", UserManager.getInstance().getUserId())
            addProperty("taskId", postId)
            addProperty("channelAppId", AppConfig.instance.getAppSource())
        }
        return try {
            ApiServiceFactory.create(PaintingApiService::class.java).cancelLikeTask(jsonObject)
        } catch (ex: Exception) {
            ex.printStackTrace()
            RespJavaBeanError(
                AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error)
            )
        }
    }
}
