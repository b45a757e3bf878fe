/*
 * Asks the server whether the given skuId is a VIP product and returns the service response as it
 * comes.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService as RetrofitClient
import app.resources.StringResourceIds

/**
 * 访问skuId是否是vip
 */
internal class IsVipProductSuspendLambda(private val skuId:Int) {

  suspend operator fun invoke(): RespBase<Boolean> {
    return try {
      RetrofitClient.create(PaintingApiService::class.java)
        .isVipProduct(skuId)
    }  catch (e: Exception) {
      e.printStackTrace()
      // Any exception from creating the service or making the call is printed and replaced by a
      // response carrying the localized network-error message.
      RespJavaBeanError(
          AppContextHolder.getContext()
              .getString(StringResourceIds.BBSRepository_string_network_error)
      )
    }
  }

}
