/*
 * Holds SKU membership info: member settings, VIP entries and a system time.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * Moshi generates its adapter; a missing key gets the default here (empty list or 0).
 */
@JsonClass(generateAdapter = true)
data class SkuVipInfoDataObject(
    var memberSettings: List<MemberSettingDataObject>? = emptyList(),
    var systemTime: Long? = 0L,
    var memberVipVos: List<MemberVipDataObject>? = emptyList()
) : IKeepEntity
