/*
 * Fetches the make-picture main banner list from the painting API. If the call throws, it returns
 * an error response with the localized network-error text.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.makepic.MakePicMainBannerDataObject
import app.network2.ZenvetiaService as RetrofitClient
import app.resources.StringResourceIds

internal suspend fun makePicMainBannerListContinuation(): RespBase<List<MakePicMainBannerDataObject?>> {
    return try {
        // The cast checks only that the result is a RespBase. The list's element type is erased at
        // runtime and is not checked here.
        RetrofitClient.create(PaintingApiService::class.java).getMakePicBanners() as RespBase<List<MakePicMainBannerDataObject?>>
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError<List<MakePicMainBannerDataObject?>>(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
