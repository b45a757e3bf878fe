package com.zenvetia.calligraphy.ui.bbs.clock.entity

import com.squareup.moshi.JsonClass

/** The user's gold in the clock-in topic: the balance, and what was got and drawn today. */
@JsonClass(generateAdapter = true)
data class ClockInUserGoldInfo(
    val goldNum: Int? = null,
    val todayGetNum: Int? = null,
    val todayDrawNum: Int? = null
)
