/*
 * Loads one page of users who praised a post and converts the page into
 * PraiseListResponseViewObject. The request sends the post id under taskId with page and pageSize;
 * the page key here is "page", while getHomePaintingList uses "pageNum". A thrown exception is
 * printed and answered with a RespJavaBeanError holding the localized network error string.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostPraiseListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PraiseListResponseViewObject
import app.network2.ZenvetiaService as RetrofitClient
import res.R

suspend fun getPostDetailPraiseList(postId: Int, page: Int, pageSize: Int): RespBase<PraiseListResponseViewObject?>? {
    val param = JsonObject()
    param.addProperty("taskId", postId)
    param.addProperty("page", page)
    param.addProperty("pageSize", pageSize)
    return try {
        // The cast checks only that the result is a RespDataJavaBean, because generic type
        // arguments are erased. A result of another class throws here and ends up in the catch.
        val response = RetrofitClient.create(PaintingApiService::class.java).getThumbsUpInfo(param)
                as RespDataJavaBean<PageResponseDataObject<PostPraiseListEntityObject>>
        // code and msg pass through. fromPageResponse turns the page of PostPraiseListEntityObject into the view
        // object.
        RespDataJavaBean(
                code = response.code,
                msg = response.msg,
                data = PraiseListResponseViewObject.fromPageResponse(response.data))
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(app.getString(R.string.BBSRepository_string_network_error))
    }
}
