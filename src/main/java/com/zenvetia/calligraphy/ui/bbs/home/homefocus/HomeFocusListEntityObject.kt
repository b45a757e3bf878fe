/*
 * Moshi JSON model for one recommended user, with a generated adapter; the defaults apply when a
 * key is absent.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homefocus

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class HomeFocusListEntityObject(
    var nickName: String? = "",
    var attentionStatus: Int? = 0,
    var avatarUrl: String? = "",
    var picUrls: List<String>? = emptyList(),
    var motto: String? = "",
    var userId: Int? = 0
) : IKeepEntity
