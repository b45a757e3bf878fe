package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonClass

/** The signed-in user's profile as the user centre answers it. */
@JsonClass(generateAdapter = true)
data class DailyUserInfo(
    val userId: Int?,
    val brandId: Int?,
    var phone: String?,
    var loginPhone: String?,
    val userName: String?,
    val nickName: String?,
    val headImgUrl: String?,
    val extUserId: Int?,
    val gender: Int?,
    val birthday: Long?,
    val wechatBindStatus: Boolean?,
    val cityName: String?,
    val cityCode: String?,
    val ageAreaName: String?,
    val ageAreaCode: String?,
    val tagList: List<TagInfo>?,
    val nationalCode: String?,
)
