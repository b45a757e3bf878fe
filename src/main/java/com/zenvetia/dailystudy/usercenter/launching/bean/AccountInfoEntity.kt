package com.zenvetia.dailystudy.usercenter.launching.bean

import com.squareup.moshi.JsonClass

/**
 * The account that the login endpoints return in "data". Every field is nullable, as
 * AccountInfoEntityJsonAdapter reads it.
 */
@JsonClass(generateAdapter = true)
data class AccountInfoEntity(
    val brandId: Int?,
    val extUserId: Int?,
    val userId: Int?,
    val headImgUrl: String?,
    val birthday: Long?,
    val nickName: String?,
    val gender: Int?,
    val phone: String?,
    val userName: String?,
    val userToken: String?,
    val isBindPhone: Int?,
    val openId: String?,
    val isNewUser: Int?
)
