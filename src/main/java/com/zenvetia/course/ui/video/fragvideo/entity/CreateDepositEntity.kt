package com.zenvetia.course.ui.video.fragvideo.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/** The deposit that createDeposit opened; its number goes to the checkout. */
data class CreateDepositEntity(val depositNo: String? = null) : IKeepEntity
