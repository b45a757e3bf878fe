package com.zenvetia.calligraphy.ui.bbs.checkin

import com.squareup.moshi.JsonClass

/**
 * Read and written by DailyCheckInDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class DailyCheckInDataObject(
    val showDate: String? = null,
    val picUrl: String? = null,
    val sentence: String? = null,
    val explanation: String? = null,
    val qrCodeUrl: String? = null,
    val previousDate: String? = null,
    val nextDate: String? = null
)
