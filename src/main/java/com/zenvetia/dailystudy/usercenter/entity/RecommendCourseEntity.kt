package com.zenvetia.dailystudy.usercenter.entity

import com.zenvetia.core.IKeepEntity

/**
 * A course card the finance tab recommends: its class type, name, price, tags (comma-separated)
 * and teachers' avatars. A "BF" itemType opens the BF course detail with groupId and imageUrl.
 */
data class RecommendCourseEntity(
    val itemNo: String? = null,
    val itemName: String? = null,
    val itemType: String? = null,
    val itemPrince: String? = null,
    val classType: String? = null,
    val tags: String? = null,
    val groupId: Int? = null,
    val imageUrl: String? = null,
    val teacherInfos: List<TeacherInfo>? = null
) : IKeepEntity {

    data class TeacherInfo(val teacherHeadImg: String? = null) : IKeepEntity
}
