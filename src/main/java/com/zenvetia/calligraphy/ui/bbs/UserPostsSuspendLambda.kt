/*
 * Fetches one page of posts published by a given student and turns each one into a post list view
 * object. The JSON body names both the logged-in user and the student. A thrown request becomes
 * the network-error result; otherwise the server's code and msg pass through unchanged.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import app.network2.ZenvetiaService as RetrofitClient
import app.resources.StringResourceIds
import app.userinfo.UserManager

/**
 * 获取用户发布的帖子
 */
internal class UserPostsSuspendLambda(
  private val userId: Int,
  private val page: Int,
  private val pageSize: Int
) {

  suspend operator fun invoke(): RespBase<PageResponseDataObject<PostListViewObject>> {
    val param = JsonObject().apply {
      addProperty("userId", UserManager.getInstance().getUserId())
      // stuUserId is the constructor's userId, the student whose posts are listed; the "userId"
      // key above always carries the logged-in user instead.
      addProperty("stuUserId", userId)
      addProperty("channelAppId", AppConfig.getAppSource())
      addProperty("page", page)
      addProperty("pageSize", pageSize)
    }
    // 只有网络请求的异常被捕获，结果转换在 try 之外
    val resp = try {
      RetrofitClient.create(PaintingApiService::class.java)
        .getStudentInteractiveTasks(param)
    }  catch (e: Exception) {
      e.printStackTrace()
      return RespJavaBeanError(
        AppContextHolder.getContext()
          .getString(StringResourceIds.BBSRepository_string_network_error)
      )
    }
    // As with the homework list, a failing code is not turned into the error result, and a null
    // from fromEntity makes the !! throw out of invoke.
    return RespDataJavaBean(
      resp.code,
      resp.msg,
      PageResponseDataObject.convert(
        resp.value
      ) { PostListViewObject.fromEntity(it)!! }
    )
  }

}
