package com.zenvetia.bf.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A note or a question that a learner posted in a live classroom (a task of the community): its
 * author, text, pictures, and for a question the teacher's replies.
 */
data class RecordItemEntity(
    val taskId: Int? = null,
    val authorId: Int? = null,
    val avatarUrl: String? = null,
    val nickName: String? = null,
    val createTime: Long? = null,
    val content: String? = null,
    val picUrls: List<String>? = null,
    var commentNum: Int = 0,
    var replyList: List<RecordReplyEntity>? = null
) : IKeepEntity

/** A reply to a classroom question. */
data class RecordReplyEntity(
    val replyContent: String? = null,
    val replyAvatar: String? = null,
    val replyNickName: String? = null
) : IKeepEntity
