/*
 * Moshi-mapped record of one user's like on a post: liker id, nickname, time, avatar and VIP list,
 * each nullable with a default.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.calligraphy.mmkv.bean.UserVip

@JsonClass(generateAdapter = true)
data class PostPraiseListEntityObject(
    var thumUserId: Int? = 0,
    var thumNickName: String? = "",
    var thumTime: Long? = 0L,
    var thumAvatar: String? = "",
    var vipList: List<UserVip>? = emptyList()
) : IKeepEntity
