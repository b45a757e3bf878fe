package com.zenvetia.dailystudy.learn.entity

/** The class teacher of a paid order: the WeChat id to add and the QR code (image) that adds it. */
data class TeacherQrCodeBean(
    val wxChatId: String? = null,
    val wxChatCode: String? = null,
)
