package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A reply to a post's comment as the backend sends it: who replied (user, nickname, avatar,
 * master or teacher flags), to whom (preNickName, preIsMaster), when (ms) and what, whether the
 * user liked it and how many did, and isMulti 1 for a reply to a reply.
 */
data class PostSubCommentEntityObject(
    val commentId: Int? = null,
    val replyUserId: Int? = null,
    val replyNickName: String? = null,
    val replyAvatar: String? = null,
    val replyTime: Long? = null,
    val replyContent: String? = null,
    val preNickName: String? = null,
    val preIsMaster: Int? = null,
    val isMaster: Int? = null,
    val isMulti: Int? = null,
    val isTeacher: Int? = null,
    val isLikeIt: Boolean? = null,
    val thumbsUpCommentNum: Int? = null
) : IKeepEntity
