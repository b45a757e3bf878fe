/*
 * Holds a user id and a list of VIP entries, defaulting to 0 and an empty list.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class MemberVipDataObject(
    var userId: Int?=0,
    var vips: List<VipDataObject?>?= emptyList()
): IKeepEntity
