package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonClass

/** The advert under a post: its picture or video, the course or group it leads to, and the teacher to add. */
@JsonClass(generateAdapter = true)
data class PostDetailAdEntityObject(
    val adPic: String? = null,
    val videoUrl: String? = null,
    val id: Int? = null,
    val itemNo: String? = null,
    val skuId: Int? = null,
    val groupId: String? = null,
    val onLineNum: Int? = null,
    val bfSignUpNum: Int? = null,
    val originId: String? = null,
    val linkUrl: String? = null,
    val shareLink: String? = null,
    val title: String? = null,
    val signUp: Boolean? = null,
    val teacherWxId: String? = null,
    val adQrCode: String? = null,
    val groupMemberTeacherId: String? = null
)
