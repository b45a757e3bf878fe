package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostSkuDataObject

/**
 * A post's detail as the server sends it (read by PostDetailEntityObjectJsonAdapter, whose JSON
 * key "is_original" is the property of that name); PostDetailViewObject.fromEntity shapes it for the
 * screen.
 */
@JsonClass(generateAdapter = true)
data class PostDetailEntityObject(
    val nickName: String? = null,
    val courseId: Int? = null,
    val authorId: Int? = null,
    val avatarUrl: String? = null,
    val createTime: Long? = null,
    val tagName: String? = null,
    val content: String? = null,
    val isThumbsup: Boolean? = null,
    val thumbsUpNum: Int? = null,
    val commentNum: Int? = null,
    val hits: Int? = null,
    val attentionStatus: Int? = null,
    val picUrls: List<String>? = null,
    val taskType: List<String>? = null,
    val freeType: Int? = null,
    val classId: Int? = null,
    val mouldName: String? = null,
    val skuType: String? = null,
    val courseType: String? = null,
    val formatType: String? = null,
    val videoUrl: String? = null,
    val coverPageUrl: String? = null,
    val isValid: Int? = null,
    val roundDetailId: Int? = null,
    val title: String? = null,
    val contentType: Int? = null,
    val videoRatio: Int? = null,
    val isEssence: Int? = null,
    val source: String? = null,
    val isProtected: Int? = null,
    val is_original: Int? = null,
    val skuName: String? = null,
    val taskTypeId: List<Int>? = null,
    val skuIdValueList: List<PostSkuDataObject>? = null,
    val topicId: Int? = null,
    val topicName: String? = null,
    val isTop: Int? = null,
    val noteType: Int? = null,
    val courseName: String? = null,
    val isRecommend: Int? = null,
    val liveId: Int? = null,
    val liveTime: Long? = null,
    val topicPicUrl: String? = null,
    val classType: Int? = null,
    val isApprove: Int? = null,
    val taskStatus: Int? = null,
    val oneOrderStatus: Int? = null,
    val thanksNum: Int? = null,
    val vipList: List<UserVip>? = null,
    val picFrameId: Int? = null,
    val sceneId: Int? = null,
    val mpAuthorName: String? = null,
    val mpDynasty: String? = null,
    val roundId: Int? = null,
    val extendFieldType: Int? = null,
    val extendField: String? = null,
    val authorType: Int? = null,
    val authorTypeLabel: String? = null,
    val courseInfo: PostRecoCourseBean? = null,
    val studyCourseStudentList: List<StudyCourseStudentEntity>? = null
)
