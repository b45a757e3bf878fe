/*
 * Fetches one page of homework posts for a class task and turns each entry into a post list view
 * object. The constructor values, the current user id and the app source go into a JSON body. A
 * thrown request becomes the network-error result; otherwise the server's code and msg are passed
 * on unchanged.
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
 * 获取作业列表
 */
internal class BfClassHomeWorkListSuspendLambda(
  private val classId: Int,
  private val taskDetailId: Int,
  private val page: Int,
  private val pageSize: Int
) {

  suspend operator fun invoke(): RespBase<PageResponseDataObject<PostListViewObject>> {
    val param = JsonObject().apply {
      addProperty("userId", UserManager.getInstance().getUserId())
      addProperty("classId", classId)
      addProperty("taskDetailId", taskDetailId)
      addProperty("page", page)
      addProperty("pageSize", pageSize)
      addProperty("channelAppId", AppConfig.getAppSource())
    }
    // 只有网络请求的异常被捕获，结果转换在 try 之外
    val resp = try {
      RetrofitClient.create(PaintingApiService::class.java)
        .getClassTaskList(param)
    }  catch (e: Exception) {
      e.printStackTrace()
      return RespJavaBeanError(
        AppContextHolder.getContext()
          .getString(StringResourceIds.BBSRepository_string_network_error)
      )
    }
    // A failing code and msg are copied as they are, so callers must check them; if fromEntity
    // returns null for an entry it is given, the !! throws out of invoke instead of producing the
    // error result.
    return RespDataJavaBean(
      resp.code,
      resp.msg,
      PageResponseDataObject.convert(resp.value) { PostListViewObject.fromEntity(it)!! }
    )
  }

}
