/*
 * Holds one bbs post in display-ready form, built from a PostListEntityObject by the companion's
 * create or its fromEntity alias. create turns most nullable entity fields into non-null defaults,
 * trims image URLs, normalizes attention status, maps replies through PostListCommentViewObject
 * and parses the course type into PostTypeEnum. Attention, like, thumbs-up and comment counts live
 * in MutableLiveData so observers can follow changes after the item is built, while the other
 * fields are plain vars. equals compares only a subset of fields, which decides when two instances
 * count as the same content.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.zenvetia.calligraphy.friend.NewFriendBean
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDataParam
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostRecoCourseBean

/***************
 * 用于显示的 Data
 */

class PostListViewObject {
    // sku名称
    var skuName: String = ""
    // sku值列表
    var skuIdValueList: List<PostSkuDataObject> = emptyList()
    // 话题key
    var topicId: Int = 0
    //话题名称
    var topicName: String = ""
    //是否精华 0=不是，1=是
    var essence: Int = 0
    //是否推荐 0=不是，1=是
    var recommend: Int = 0
    //是否置顶 0=不是，1=是
    var top: Int = 0
    //话题图片
    var topicPicUrl: String = ""
    //作业类型，0：笔记，1：作业
    var noteType: Int = 0
    //课程名称
    var courseName: String = ""

    // liveId
    var liveId: Int = 0
    // 直播时间
    var liveTime: Long = 0
    // classId
    var classId: Int = 0
    // classType
    var classType: Int = 0
    // 1=我的上课，2=无权
    var protectedFlag: Int = 0
    // courseId
    var courseId: Int = 0

    //payload不为空，表示列表里某一个需要刷新的item的updateList刷新位置
    var payload: Any? = null

    var videoRatio = 0

    var courseType = PostTypeEnum.FREE

    var mpId: Int = 0
    var thanksNum: Int = 0
    var onlookersNum: Int = 0
    var vipList: List<UserVip> = emptyList()

    var picFrameId: Int = 0

    var sceneId: Int = 0

    var mpAuthorName: String = ""

    var mpDynasty: String = ""

    var showType: Int = 0

    var mpList: List<PaintingListViewObject> = emptyList()
    var authorId: Int = 0

    var roundId: Int = 0

    var authorType: Int? = null

    var authorTypeLabel: String? = null

    var courseInfo: PostRecoCourseBean? = null

    private val newFriends: List<NewFriendBean> = emptyList()

    var nickName: String = ""

    var avatarUrl: String = ""

    var createTime: String = ""

    var attentionStatus: MutableLiveData<Int> = MutableLiveData(0)

    var taskId: Int = 0

    var dataType: Int = 0

    var content: String = ""

    var dataParam: PostDataParam? = null

    var picUrls: List<String> = emptyList()

    var videoUrl: String = ""

    var coverPageUrl: String = ""

    /** How the video is framed: 0 unknown (judged from the cover), 2 portrait. */
    var videoRatioType: Int = 0

    /**
     * Parses the "time" query parameter of videoUrl on every read; for example "...mp4?time=35"
     * gives 35, and a URL without the parameter gives 0.
     */
    val videoTime: Int
        get() {
            val uri = Uri.parse(videoUrl)
            val time = uri.getQueryParameter("time")
            return time?.toInt() ?: 0
        }

    var roundDetailId: Int = 0

    var title: String = ""

    var source: String = ""

    var contentType: Int = 0

    var postType: PostTypeEnum? = null

    var tagName: String = ""

    var taskType: List<String> = emptyList()

    companion object Factory {
        /** The names the mappers call the factory by. */
        val factory get() = this
        // Same as create; a null entity gives null rather than an empty item.
        fun fromEntity(entity: PostListEntityObject?) = create(entity)

        fun create(entity: PostListEntityObject?): PostListViewObject? {
            if (entity == null) return null
            val item = PostListViewObject()
            item.authorId = entity.authorId ?: 0
            item.nickName = entity.nickName ?: ""
            item.avatarUrl = entity.avatarUrl?.trim() ?: ""
            // The raw timestamp becomes display text through formatRelativeTime; a missing value
            // is passed as 0.
            item.createTime = formatRelativeTime(entity.createTime ?: 0)
            // Collapses server codes to three states: 0 and 2 become 0, 1 and 3 become 1, 4
            // becomes -1, and null or any other code becomes 0; for example 3 is stored as 1.
            item.attentionStatus = MutableLiveData(when (entity.attentionStatus) {
                0, 2 -> 0
                1, 3 -> 1
                4 -> -1
                else -> 0
            })
            item.taskId = entity.taskId ?: 0
            item.content = entity.content ?: ""
            // Each URL is trimmed of surrounding whitespace, like avatarUrl above; a null list
            // becomes empty.
            item.picUrls = entity.picUrls?.map {
                it.trim()
            } ?: emptyList()
            item.tagName = entity.tagName ?: ""
            item.taskType = entity.taskType ?: emptyList()
            item.likeIt = MutableLiveData(entity.isLikeIt)
            item.thumbsUpNum = MutableLiveData(entity.thumbsUpNum)
            // Null reply entries are dropped and the rest keep their order.
            item.replyList = PostListCommentViewObject.createList(entity.replyList ?: emptyList())
            // commentNum is a val created holding 0, so the count is sent with postValue, which
            // delivers it on the main thread later rather than at once.
            item.commentNum.postValue(entity.commentNum ?: 0)
            item.hits = entity.hits ?: 0
            item.mouldName = entity.mouldName ?: ""
            item.skuType = entity.skuType ?: ""
            item.formatType = entity.formatType ?: ""
            item.videoUrl = entity.videoUrl ?: ""
            item.coverPageUrl = entity.coverPageUrl ?: ""
            item.roundDetailId = entity.roundDetailId ?: 0
            item.title = entity.title ?: ""
            item.source = entity.source ?: ""
            item.contentType = entity.contentType ?: 0
            item.videoRatio = entity.videoRatio ?: 0
            // valueOf needs the exact enum constant name; a null courseType is tried as an empty
            // name, and that or any unknown name throws and falls back to OTHER, so the FREE
            // default never survives create.
            item.courseType = try {
                PostTypeEnum.valueOf(entity.courseType ?: "")
            } catch (_: Exception) {
                PostTypeEnum.OTHER
            }
            item.skuName = entity.skuName ?: ""
            item.skuIdValueList = entity.skuIdValueList ?: emptyList()
            item.topicId = entity.topicId ?: 0
            item.topicName = entity.topicName ?: ""
            item.essence = entity.isEssence ?: 0
            item.recommend = entity.isRecommend ?: 0
            item.top = entity.isTop ?: 0
            item.topicPicUrl = entity.topicPicUrl ?: ""
            item.noteType = entity.noteType ?: 0
            item.courseName = entity.courseName ?: ""
            item.liveId = entity.liveId ?: 0
            item.liveTime = entity.liveTime ?: 0
            item.classId = entity.classId ?: 0
            item.classType = entity.classType ?: 0
            item.protectedFlag = entity.isProtected ?: 0
            item.courseId = entity.courseId ?: 0
            item.mpId = entity.mpId ?: 0
            item.thanksNum = entity.thanksNum ?: 0
            item.onlookersNum = entity.onlookersNum ?: 0
            item.vipList = entity.vipList ?: emptyList()
            item.picFrameId = entity.picFrameId ?: 0
            item.sceneId = entity.sceneId ?: 0
            item.mpAuthorName = entity.mpAuthorName ?: ""
            item.mpDynasty = entity.mpDynasty ?: ""
            item.showType = entity.showType ?: 0
            item.mpList = entity.mpList ?: emptyList()
            item.roundId = entity.roundId ?: 0
            // These four are copied as they are and may stay null.
            item.authorType = entity.authorType
            item.authorTypeLabel = entity.authorTypeLabel
            item.courseInfo = entity.courseInfo
            item.dataType = entity.dataType ?: 0
            item.dataParam = entity.dataParam
            return item
        }
    }

    /**
     * Never reassigned, only updated through its value, unlike likeIt and thumbsUpNum, which
     * create replaces with new holders.
     */
    val commentNum: MutableLiveData<Int> = MutableLiveData(0)

    var likeIt: MutableLiveData<Boolean> = MutableLiveData(false)

    var thumbsUpNum: MutableLiveData<Int> = MutableLiveData(0)

    var hits: Int = 0

    var replyList: List<PostListCommentViewObject> = emptyList()

    var mouldName: String = ""

    var skuType: String = ""

    var formatType: String = ""

    /**
     * Equality covers only taskId, contentType, content, picUrls, videoUrl, nickName and the
     * likeIt and thumbsUpNum holders; two items differing only in other fields such as hits,
     * commentNum or title compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is PostListViewObject) return false

        val old = other as PostListViewObject
        return old.taskId == taskId && old.contentType == contentType &&
                old.content == content && old.picUrls == picUrls &&
                old.videoUrl == videoUrl &&
                old.likeIt == likeIt && old.thumbsUpNum == thumbsUpNum &&
                old.nickName == nickName

    }

}
