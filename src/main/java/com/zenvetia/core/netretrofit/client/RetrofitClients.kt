package com.zenvetia.core.netretrofit.client

import app.network2.ZenvetiaService

/**
 * The account, course and gift services' Retrofit clients, under the names the video page calls them by:
 * all three services are on NetConfig's one domain, so each is the app's ZenvetiaService.
 */
typealias AccountRetrofitClient = ZenvetiaService
typealias CourseRetrofitClient = ZenvetiaService
typealias GiftRetrofitClient = ZenvetiaService
