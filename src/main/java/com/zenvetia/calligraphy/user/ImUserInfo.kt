package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonClass

/** The IM account of the signed-in user: its id, its signature and when the signature expires. */
@JsonClass(generateAdapter = true)
data class ImUserInfo(
    val imUserSigExpireTime: Long? = null,
    val imUserSig: String? = null,
    val imUserId: String? = null,
)
