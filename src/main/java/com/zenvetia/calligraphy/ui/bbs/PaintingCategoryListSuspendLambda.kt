/*
 * Loads the filter categories for painting content. It sends no parameters and returns the service
 * response directly.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingCategoryResponseDataObject
import app.network2.ZenvetiaService as RetrofitClient
import app.resources.StringResourceIds

/**
 * 绘画内容：筛选列表
 */
internal class PaintingCategoryListSuspendLambda() {

  suspend operator fun invoke(): RespBase<PaintingCategoryResponseDataObject> {
    return try {
      RetrofitClient.create(PaintingApiService::class.java)
        .getPaintingCategoryScreen()
    }  catch (e: Exception) {
      e.printStackTrace()
      RespJavaBeanError(
        AppContextHolder.getContext()
          .getString(StringResourceIds.BBSRepository_string_network_error)
      )
    }
  }

}
