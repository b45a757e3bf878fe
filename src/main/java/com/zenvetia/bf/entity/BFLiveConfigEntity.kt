package com.zenvetia.bf.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A live room's sell popups: whether the goods pop up by themselves (liveAutoPopup 1) or the deposit
 * does (depositAutoPopupFlag 1), with the pictures and the title the popups show.
 */
data class BFLiveConfigEntity(
    val liveAutoPopup: Int? = null,
    val depositAutoPopupFlag: Int? = null,
    val productPopupImgUrl: String? = null,
    val depositPopupImgUrl: String? = null,
    val popupRemark: String? = null
) : IKeepEntity
