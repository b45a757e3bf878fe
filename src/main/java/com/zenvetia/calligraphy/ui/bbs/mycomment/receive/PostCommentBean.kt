package com.zenvetia.calligraphy.ui.bbs.mycomment.receive

import com.squareup.moshi.JsonClass

/**
 * Read and written by PostCommentBeanJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class PostCommentBean(
    val avatarUrl: String? = null,
    val isTeacher: Int? = null,
    val userId: Int? = null,
    val tagName: String? = null,
    val authorId: Int,
    val authorNickName: String? = null,
    val taskDetail: String? = null,
    val picUrls: String? = null,
    val coverPageUrl: String? = null,
    val taskId: Int,
    val content: String? = null,
    val isValid: Int,
    val teacherId: String? = null,
    val replyType: Int? = null,
    val commentTime: Long? = null,
    val nickName: String? = null,
    val formatType: String? = null,
    val courseId: Int? = null,
    val courseType: String? = null,
    val source: String? = null,
    val title: String? = null,
    val topicId: Int? = null,
    val topicName: String? = null,
    val courseName: String? = null,
    val topicPicUrl: String? = null,
    val picFrameId: Int? = null,
    val sceneId: Int? = null,
    val replyComment: String? = null,
    val replyNickName: String? = null,
    val thumbsupTime: Long? = null,
    val thumbsupType: Int? = null,
    val commentDetail: String? = null
)
