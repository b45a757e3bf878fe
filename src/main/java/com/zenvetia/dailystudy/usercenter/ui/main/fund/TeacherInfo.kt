package com.zenvetia.dailystudy.usercenter.ui.main.fund

/**
 * The teacher a user without the fund service adds to get it: the WeChat id and its QR code's
 * address, which the fund home hands to FreeAddTeacherDialog.
 */
data class TeacherInfo(
    var teacherWechat: String? = null,
    var teacherQrCode: String? = null
)
