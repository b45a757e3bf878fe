/*
 * Holds the Moshi-read answer of PublicCourseViewModel.getAdTeacherQrCode: group fields, a QR code
 * and an order number, all nullable.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdTeacherQrBean(
    val groupCodeId: Int?,
    val groupUser263: String?,
    val groupUserQrCode: String?,
    val groupUserWx: String?,
    val orderNo: String?,
    val toBfUserId: Int?,
    val toSdUserId: Int?,
)
