package com.zenvetia.bf.trial

import com.squareup.moshi.JsonClass

/**
 * The answer to signing up for a featured video: the WeChat QR code to show, and the mini program
 * (its original id and page path) that plays the video.
 */
@JsonClass(generateAdapter = true)
data class GXSignUpBean(
    val wxChatCode: String,
    val originId: String,
    val path: String
)
