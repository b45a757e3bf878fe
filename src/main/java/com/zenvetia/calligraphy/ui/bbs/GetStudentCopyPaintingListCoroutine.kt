/*
 * Fetches one page of students' copies for a given opus from the painting service and returns that
 * page with its items mapped to PostListViewObject. Page number, page size and opus id are fixed
 * per instance, so each further page needs a new instance. The user id is read at call time.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import app.network2.ZenvetiaService as ApiServiceFactory
import app.resources.StringResourceIds
import app.userinfo.UserManager

internal class GetStudentCopyPaintingListCoroutine(
    private val page: Int,
    private val pageSize: Int,
    private val opusId: Int
) {
    object StudentCopyPostItemMapper : (PostListEntityObject) -> PostListViewObject {
        override fun invoke(entity: PostListEntityObject): PostListViewObject {
            // The nullable result of fromEntity is forced with !!, so a null mapping throws
            // outside the try below and reaches the caller.
            return PostListViewObject.factory.fromEntity(entity)!!
        }
    }

    suspend operator fun invoke()
            : RespBase<PageResponseDataObject<PostListViewObject>> {
        val body = JsonObject()
        // The page is sent under the key pageNum here, while the thumbs-up request uses page.
        body.addProperty("pageNum", page)
        body.addProperty("pageSize", pageSize)
        body.addProperty("opusId", opusId)
        body.addProperty("userId", UserManager.getInstance().getUserId())
        val respBase = try {
            ApiServiceFactory.create(PaintingApiService::class.java).getStudentCopyImageList(body)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Returning from inside the catch skips the mapping step entirely.
            return RespJavaBeanError(
                AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error)
            )
        }
        // Only the request is guarded; the page is then mapped to view objects
        return RespDataJavaBean(
            respBase.code, respBase.msg, PageResponseDataObject.convert(
                respBase.value,
                StudentCopyPostItemMapper
            )
        )
    }
}
