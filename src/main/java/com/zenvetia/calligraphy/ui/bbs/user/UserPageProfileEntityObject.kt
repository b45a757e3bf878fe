/*
 * Holds user-page profile data parsed from JSON by a generated Moshi adapter; each property has a
 * default that fills in when the key is absent.
 */
package com.zenvetia.calligraphy.ui.bbs.user

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.calligraphy.mmkv.bean.UserVip

@JsonClass(generateAdapter = true)
data class UserPageProfileEntityObject(
    var avatarUrl: String = "",
    var fansNum: Int = 0,
    var attentionNum: Int = 0,
    var nickName: String = "",
    var thumbsUpNum: Int = 0,
    var attentionStatus: Int = 0,
    var userId: Int = 0,
    var vipList: List<UserVip>? = listOf(),
) : IKeepEntity
