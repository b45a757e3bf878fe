package com.zenvetia.calligraphy.ui.bbs

import android.app.Application

/** Hands out the BBS service, on its default dispatcher. */
object BbsApiProvider {
    fun create(application: Application): BbsApiService = BbsApiService()
}
