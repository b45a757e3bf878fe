package com.zenvetia.calligraphy.base.bean

/**
 * A download status broadcast (com.freestudy.app.ACTION_VIDEO_DOWN_STATUS): the row's uuid
 * (taskId + id + liveId) and the DownloadState ordinal.
 */
data class VideoDownloadStatusBean(
    val type: String?,
    val uuid: String?,
    val status: Int?
)
