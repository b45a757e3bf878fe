package com.zenvetia.course.ui.video.fragvideo.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/** A user's deposit for a class's live: its number and state (UNPAID, PAID, REFUNDED, CANCELED, ...). */
data class QueryDepositEntity(val depositNo: String? = null, val depositState: String? = null) : IKeepEntity
