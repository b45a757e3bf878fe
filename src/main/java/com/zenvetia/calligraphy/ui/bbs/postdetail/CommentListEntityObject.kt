package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.zenvetia.calligraphy.mmkv.bean.UserVip

/**
 * One comment of a post as the server sends it (the comment list and a sent comment);
 * PostDetailCommentListViewObject.fromEntity shapes it for the screen.
 */
data class CommentListEntityObject(
    val commentId: Int? = null,
    val replyUserId: Int? = null,
    val replyTeacherId: String? = null,
    val replyNickName: String? = null,
    val replyAvatar: String? = null,
    val isTeacher: Int? = null,
    val replyTime: Long? = null,
    val replyContent: String? = null,
    val isLikeIt: Boolean? = null,
    val thumbsUpCommentNum: Int? = null,
    val vipList: List<UserVip>? = null,
    val childCommentNum: Int? = null,
    val isMaster: Int? = null,
    val childCommentList: List<PostSubCommentEntityObject>? = null
)
