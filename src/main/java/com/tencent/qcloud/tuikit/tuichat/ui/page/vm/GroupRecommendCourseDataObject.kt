/*
 * Holds two nullable values that stay null when absent, and its annotation makes Moshi use the
 * matching JsonAdapter class.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page.vm

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class GroupRecommendCourseDataObject(
    var isJp: Int?,
    var chainUrl: String?
) :IKeepEntity
