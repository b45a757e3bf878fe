package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonClass

/** Read and written by StUserInfoJsonAdapter. */
@JsonClass(generateAdapter = true)
data class StUserInfo(
    var address: String? = null,
    var birthday: Long? = null,
    var guestUserId: Int? = null,
    var headImgUrl: String? = null,
    var mobile: String? = null,
    var nickName: String? = null,
    var sex: String? = null,
    var studentWxInfoList: List<StudentWxInfo>? = null,
    var userId: Int? = null,
    var userType: String? = null
)
