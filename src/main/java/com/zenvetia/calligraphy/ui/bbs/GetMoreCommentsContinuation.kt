/*
 * Fetches the replies under one comment. It builds a JSON body from the comment id and the current
 * user id from UserManager, then calls the API's getMultiComments. It rebuilds the response,
 * keeping code and msg and converting the entities to PostSubCommentViewObject. Any exception is
 * logged and returned as a RespJavaBeanError with the localized network error string.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostSubCommentViewObject
import app.network2.ZenvetiaService as ApiClient
import resources.R
import app.userinfo.UserManager

internal suspend fun getMoreComments(commentId: Int): RespBase<List<PostSubCommentViewObject>> {
    val jsonObject = JsonObject().apply {
        addProperty("commentId", commentId)
        addProperty("userId", UserManager.userId().get())
    }
    return try {
        val respDataJavaBean =
            ApiClient.create(PaintingApiService::class.java).getMultiComments(jsonObject)

        // A null value from the server is passed to fromEntityList as an empty list, so the
        // mapping never sees null.
        RespDataJavaBean(
            code = respDataJavaBean.code,
            msg = respDataJavaBean.msg,
            data = PostSubCommentViewObject.fromEntityList(respDataJavaBean.value ?: emptyList())
        )
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(error = AppContextHolder.get().getString(R.string.BBSRepository_string_network_error))
    }
}
