package com.zenvetia.course.ui.video.fragvideo.api

/** The replay page's services (gold, the lesson's short videos, a video exercise's answer, gifts): app.api.GiftApi. */
typealias RetrofitServices = app.api.GiftApi
