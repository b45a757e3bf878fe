package com.zenvetia.dailystudy.learn.entity

/** The class teacher's WeChat: the id to add and the QR code that adds it. */
data class TeacherWxBean(
    val teacherWxId: String? = null,
    val qrCode: String? = null,
)
