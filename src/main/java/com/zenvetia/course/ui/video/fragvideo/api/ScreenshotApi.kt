package com.zenvetia.course.ui.video.fragvideo.api

/** The video page's screenshot marks: the marks service, ImportantRecordsService. */
typealias ScreenshotApi = ImportantRecordsService
