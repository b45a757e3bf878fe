package com.zenvetia.calligraphy.ui.bbs.send.bean

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A class note to post: its text and pictures, the module and sku type it is filed under, whether
 * it is private (isProtected 1), its type (noteType 1 live, 2 recorded), and the lesson it was
 * taken in (course, class, live and the moment in it).
 */
data class SendNotesBean(
    var content: String? = null,
    var imgList: List<ImageBean>? = null,
    var skuType: String = "",
    var mouldName: String = "",
    var isProtected: Int = 0,
    var courseName: String? = null,
    var noteType: Int? = null,
    var liveId: Int? = null,
    var liveTime: Long? = null,
    var classId: Int? = null,
    var courseId: Int? = null,
    var classType: Int? = null
) : IKeepEntity
