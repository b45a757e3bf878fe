package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonClass

/** What a post's video offers beside it: the course page it leads to, its line, and who studies there. */
@JsonClass(generateAdapter = true)
data class VideoExtInfo(
    val h5Url: String?,
    val text: String?,
    val studyCourseStudentList: List<ExtUserInfo>?,
)
