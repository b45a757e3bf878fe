/*
 * Gets the comment count and the like count for one painting work, queried together with the
 * current user's id, and returns the service response unchanged.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingPraiseCommentCountDataObject
import app.network2.ZenvetiaService as RetrofitClient
import app.resources.StringResourceIds
import app.userinfo.UserManager

/**
 * 绘画作品的评论数和点赞数
 */
internal class PaintingCommentPraiseCountSuspendLambda(private val opusId:Int) {

  suspend operator fun invoke(): RespBase<PaintingPraiseCommentCountDataObject> {
    return try {
      val service = RetrofitClient.create(PaintingApiService::class.java)
      // The user id is read inside the try, so an exception while reading it gives the same
      // network-error response as a failed request.
      val userId = UserManager.getInstance().getUserId()
      service
        .getTaskRecordCount(opusId,userId)
    }  catch (e: Exception) {
      e.printStackTrace()
      RespJavaBeanError(
        AppContextHolder.getContext()
          .getString(StringResourceIds.BBSRepository_string_network_error)
      )
    }
  }

}
