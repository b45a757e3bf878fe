/*
 * Loads one page of the signed-in user's thumbs-up detail from the painting service and returns it
 * with the items mapped to PostListViewObject. The caller fixes the page and page size at
 * construction. The body also carries the user id, a fixed type and the app's channel source. A
 * failed request yields an error response, while a successful one is rewrapped with the service's
 * own code and message around the converted page.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import app.network2.ZenvetiaService as ApiServiceFactory
import app.resources.StringResourceIds
import app.userinfo.UserManager

internal class GetMyPraiseOtherWorkListCoroutine(private val page: Int, private val pageSize: Int) {
    object MyPraisePostItemMapper : (PostListEntityObject)->PostListViewObject {
        override fun invoke(entity: PostListEntityObject): PostListViewObject {
            // The !! makes a null from fromEntity throw NullPointerException, and since mapping
            // runs after the try, that exception reaches the caller.
            return PostListViewObject.factory.fromEntity(entity)!!
        }
    }
    suspend operator fun invoke() : RespBase<PageResponseDataObject<PostListViewObject>> {
        val body = JsonObject()
        body.addProperty("userId", UserManager.getInstance().getUserId())
        // The type is the literal PUBLISH for every page requested.
        body.addProperty("type","PUBLISH")
        body.addProperty("page",page)
        body.addProperty("pageSize",pageSize)
        body.addProperty("channelAppId", AppConfig.instance.getAppSource())
        val respBase = try {
            ApiServiceFactory.create(PaintingApiService::class.java).getMyThumbsUpDetail(body)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return RespJavaBeanError(
                AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error)
            )
        }
        // Only the request is guarded; the page is then mapped to view objects
        return RespDataJavaBean(
            respBase.code,
            respBase.msg,
            PageResponseDataObject.convert(
                respBase.value,
                MyPraisePostItemMapper
            )
        )
    }
}
