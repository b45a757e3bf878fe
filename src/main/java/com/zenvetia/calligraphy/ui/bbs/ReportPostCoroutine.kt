/*
 * Reports a post through the same extraHandle endpoint as reportComment, keyed by taskId and with
 * no type field. The request reads the reporter's id, nickname and avatar from UserManager at call
 * time and sends them with the reason and handleType 5. Exceptions are printed and returned as a
 * RespJavaBeanError with the localized network error text.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService as RetrofitClient
import res.R
import app.userinfo.UserManager

suspend fun reportPost(
        taskId:Int,
        reason:Int,

) :RespBase<Boolean>{
    val param = JsonObject()
    param.addProperty("taskId", taskId)
    param.addProperty("userId",UserManager.userId().get())
    param.addProperty("nickName",UserManager.nickName().get())
    param.addProperty("avatarUrl",UserManager.avatarUrl().get())
    param.addProperty("handleType",5)
    param.addProperty("reason",reason)
    return try {
        RetrofitClient.create(PaintingApiService::class.java).extraHandle(param) as RespBase<Boolean>
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(app.getString(R.string.BBSRepository_string_network_error))
    }
}
