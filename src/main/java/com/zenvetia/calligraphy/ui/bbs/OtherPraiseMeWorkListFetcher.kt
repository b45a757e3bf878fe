/*
 * Fetches one page of thumbs-up entries of type OBTAIN for the current user and app channel, then
 * rewraps the result as a new data response with the same code and message. The page is passed
 * through PageResponseDataObject.convert with an identity mapper, so each PostCommentBean is kept
 * as received while the page container is rebuilt. An exception from the network call ends the
 * method early with an error response holding the localized network error message.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService as ServiceCreator
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.mycomment.receive.PostCommentBean

object OtherPraiseMeWorkListFetcher {
    suspend fun getOtherPraiseMeWorkList(page: Int, pageSize: Int):
            RespBase<PageResponseDataObject<PostCommentBean>> {
        val jsonObject = JsonObject().apply {
            addProperty("userId", UserManager.getUserInfo().userId)
            addProperty("type", "OBTAIN")
            addProperty("page", page)
            addProperty("pageSize", pageSize)
            addProperty("channelAppId", AppConfig.instance.appSource)
        }
        val response = try {
            ServiceCreator.create(PaintingApiService::class.java).getThumbsUpList(jsonObject)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Because this return leaves the function, the catch branch never yields a value, so
            // response keeps the service result's type.
            return RespJavaBeanError(AppContextHolder.context.getString(StringResourceIds.BBSRepository_string_network_error))
        }
        // Mapping the page happens outside the error handling above
        return RespDataJavaBean(response.code, response.msg, PageResponseDataObject.convert(response.value, PostCommentIdentityMapper.IDENTITY))
    }

    /**
     * It holds no state, so the single shared IDENTITY instance serves every call.
     */
    private class PostCommentIdentityMapper private constructor(): (PostCommentBean) -> PostCommentBean {
        companion object {
            val IDENTITY = PostCommentIdentityMapper()
        }
        override fun invoke(it: PostCommentBean): PostCommentBean {
            return it
        }
    }
}
