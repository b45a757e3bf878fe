/*
 * Reports a comment by sending its id, the reporting user's id, nickname and avatar, and the
 * caller's reason code to the extraHandle endpoint. It differs from reportPost only in keying the
 * target as commentId and adding type 2; both send handleType 5. Exceptions are printed and mapped
 * to a RespJavaBeanError with the network error text.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService as RetrofitClient
import res.R
import app.userinfo.UserManager

suspend fun reportComment(
        commentId:Int,
        reason:Int,

) :RespBase<Boolean>{
    val param = JsonObject()
    param.addProperty("commentId", commentId)
    param.addProperty("userId",UserManager.userId().get())
    param.addProperty("nickName",UserManager.nickName().get())
    param.addProperty("avatarUrl",UserManager.avatarUrl().get())
    param.addProperty("handleType",5)
    param.addProperty("reason",reason)
    param.addProperty("type",2)
    return try {
        RetrofitClient.create(PaintingApiService::class.java).extraHandle(param) as RespBase<Boolean>
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(app.getString(R.string.BBSRepository_string_network_error))
    }
}
