/*
 * Holds the display state of one post on a post-detail screen, and the companion factory builds it
 * from a nullable entity. The factory turns null fields into zero, empty or fallback values,
 * formats the creation time twice, and maps the attention status to a relation code. Relation,
 * praise state and the three counters are wrapped in MutableLiveData, so observers can follow
 * later changes without rebuilding the object. equals, hashCode and toString are written out by
 * hand, property by property, so a new property has to be added to the constructor, the factory
 * and all three methods to keep them consistent.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostSkuDataObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.ui.bbs.postadapter.formatAbsoluteTime
import com.zenvetia.calligraphy.ui.bbs.postadapter.formatRelativeTime

/**
 * Every constructor parameter has a default, which lets fromEntity start from the no-argument
 * constructor and then overwrite each property in turn.
 */
class PostDetailViewObject(
    var senderUserId: Int = 0,
    var senderUserName: String = "",
    var senderAvatar: String = "",
    // 时间
    var senderTime: String = "",
    // 完整时间
    var senderTimeYYYYMMDD: String = "",

    var senderRelation: MutableLiveData<Int> = MutableLiveData(0),
    var postId: Int = 0,
    var postContent: String = "",
    var postPics: List<String> = arrayListOf(),
    var postRecommend: String = "",
    var postLabels: List<String> = arrayListOf(),
    var postIsPraise: MutableLiveData<Boolean> = MutableLiveData(false),
    var postPraiseCount: MutableLiveData<Int> = MutableLiveData(0),
    var postCommentCount: MutableLiveData<Int> = MutableLiveData(0),
    var hits: MutableLiveData<Int> = MutableLiveData(0),
    var courseId: Int = 0,
    var classId: Int = 0,
    var mouldName: String = "",
    var skuType: String = "",
    var courseType: PostTypeEnum = PostTypeEnum.FREE,
    var formatType: String = "",
    var videoUrl: String = "",
    var coverPageUrl: String = "",
    var isValid: Boolean = true,
    var roundDetailId: Int = 0,
    var title: String? = "",
    var contentType: Int = 0,
    var videoRatio: Int = 0,
    // 是否加精
    var isEssence: Int = 0,
    var source: String = "",
    var isProtected: Int = 0,
    var isOriginal: Int = 0,
    var skuName: String = "",
    var skuIdValueList: List<PostSkuDataObject> = emptyList(),
    var topicId: Int = 0,
    var topicName: String = "",
    var isTop: Int = 0,
    var noteType: Int = 0,
    var courseName: String = "",
    var isRecommend: Int = 0,
    var liveId: Int = 0,
    var liveTime: Long = 0L,
    var topicPicUrl: String = "",
    var classType: Int = 0,
    var vipList: List<UserVip> = emptyList(),
    var picFrameId: Int? = 0,
    var sceneId: Int? = 0,
    var mpAuthorName: String = "",
    var mpDynasty: String = "",
    var roundId: Int = 0,
    var extendFieldType: Int = 0,
    var extendField: String = "",
    var authorType: Int? = null,
    var authorTypeLabel: String? = null,
    var courseInfo: PostRecoCourseBean?=null,
    var studyCourseStudentList: List<StudyCourseStudentEntity>?=null,
) {
    // Because the companion is named Factory, callers can reach the builder as
    // PostDetailViewObject.fromEntity or as PostDetailViewObject.Factory.fromEntity.
    companion object Factory{
        /**
         * Returns null only when entity is null, and otherwise always returns a filled instance;
         * postId comes from the parameter, not from the entity.
         */
        fun fromEntity(entity: PostDetailEntityObject?, postId: Int): PostDetailViewObject? {
            if(entity == null) return null
             // with() runs the assignments below with a fresh instance as receiver, and its block
             // returns that instance through the final this.
             return with(PostDetailViewObject()) {
                senderUserId = entity.authorId?:0
                senderUserName = entity.nickName?:""
                // The avatar URL is trimmed of surrounding whitespace, and a null URL becomes the
                // empty string.
                senderAvatar = entity.avatarUrl?.trim() ?:""
                // A null createTime is passed on as 0, so what is shown then depends on how
                // formatRelativeTime and formatAbsoluteTime treat zero.
                senderTime = formatRelativeTime(entity.createTime?:0)
                senderTimeYYYYMMDD = formatAbsoluteTime(entity.createTime?:0)
                // A null status also gives 0, since it matches none of the three compared values;
                // for example 3 gives 1 and 2 gives 0.
                val attentionStatus = entity.attentionStatus
                // 1 or 3 -> following, 4 -> -1, otherwise 0
                val relation = if(attentionStatus == 1 || attentionStatus == 3) 1 else if(attentionStatus == 4) -1 else 0
                // Each call creates its own LiveData here and replaces the one made by the
                // constructor, so two built objects never share an observable.
                senderRelation = MutableLiveData(relation)

                // this. is needed because inside the with block a bare postId resolves to the
                // function parameter, which cannot be assigned.
                this.postId = postId
                postContent = entity.content?:""
                // Each picture URL is trimmed separately; a null list becomes an empty list, not a
                // list of empty strings.
                postPics = entity.picUrls?.map{ it.trim() }?:emptyList()
                postRecommend = entity.tagName?:""
                postLabels = entity.taskType?: emptyList()
                postIsPraise = MutableLiveData(entity.isThumbsup)
                postPraiseCount = MutableLiveData(entity.thumbsUpNum)
                postCommentCount = MutableLiveData(entity.commentNum?:0)
                hits = MutableLiveData(entity.hits?:0)
                courseId = entity.courseId?:0
                mouldName = entity.mouldName?:""
                skuType = entity.skuType?:""
                // valueOf needs an exact, case-sensitive constant name, so a null courseType
                // (turned into "") or a lowercase "free" throws and is caught, giving OTHER. This
                // differs from the constructor default of FREE.
                courseType = try {
                    PostTypeEnum.valueOf(entity.courseType?:"")
                } catch (e:Exception) { PostTypeEnum.OTHER }
                formatType = entity.formatType?:""
                videoUrl = entity.videoUrl?:""
                coverPageUrl = entity.coverPageUrl?:""
                // Only the exact value 1 counts as valid; null, 0 and any other number give false.
                isValid = entity.isValid == 1
                roundDetailId = entity.roundDetailId?:0
                // title is declared nullable, but the factory never stores null in it.
                title = entity.title?:""
                contentType = entity.contentType?:0
                videoRatio = entity.videoRatio?:0
                isEssence = entity.isEssence?:0
                source = entity.source?:""
                isProtected = entity.isProtected?:0
                isOriginal = entity.is_original?:0
                skuName = entity.skuName?:""
                skuIdValueList = entity.skuIdValueList?: emptyList()
                topicId = entity.topicId?:0
                topicName = entity.topicName?:""
                isTop = entity.isTop ?: 0
                topicPicUrl = entity.topicPicUrl ?:""
                noteType = entity.noteType ?:0
                courseName = entity.courseName ?:""
                isRecommend = entity.isRecommend ?:0
                liveId = entity.liveId ?:0
                liveTime = entity.liveTime ?:0
                classType = entity.classType ?:0
                classId = entity.classId ?:0
                vipList = entity.vipList ?: emptyList()
                // A null picFrameId or sceneId stays null here, while the constructor default for
                // both is 0.
                picFrameId = entity.picFrameId ?: null
                sceneId = entity.sceneId ?: null
                mpAuthorName = entity.mpAuthorName ?: ""
                mpDynasty = entity.mpDynasty?:""
                roundId = entity.roundId?:0
                extendFieldType = entity.extendFieldType?:0
                extendField = entity.extendField?:""

                 // These four are copied without fallback, so they keep any null the entity has.
                 authorType = entity.authorType
                 courseInfo= entity.courseInfo
                 studyCourseStudentList = entity.studyCourseStudentList
                 authorTypeLabel = entity.authorTypeLabel
                this
            }
        }
    }

    // Reads the "time" query parameter of videoUrl as an integer, so a URL ending in ?time=45
    // gives 45 and a URL without it gives 0. A non-numeric value makes toInt throw
    // NumberFormatException, which reaches the caller.
    fun getVideoTime(): Int {
        val time = Uri.parse(videoUrl).getQueryParameter("time")?.toInt()?: 0
        return time
    }

    // Compares every property one by one. Lists are compared by their contents, but the
    // MutableLiveData fields are compared by reference, since LiveData does not override equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostDetailViewObject) return false

        if (senderUserId != other.senderUserId) return false
        if (senderUserName != other.senderUserName) return false
        if (senderAvatar != other.senderAvatar) return false
        if (senderTime != other.senderTime) return false
        if (senderTimeYYYYMMDD != other.senderTimeYYYYMMDD) return false
        // Because of that reference check, two objects built by separate fromEntity calls from the
        // same entity are not equal.
        if (senderRelation != other.senderRelation) return false
        if (postId != other.postId) return false
        if (postContent != other.postContent) return false
        if (postPics != other.postPics) return false
        if (postRecommend != other.postRecommend) return false
        if (postLabels != other.postLabels) return false
        if (postIsPraise != other.postIsPraise) return false
        if (postPraiseCount != other.postPraiseCount) return false
        if (postCommentCount != other.postCommentCount) return false
        if (hits != other.hits) return false
        if (courseId != other.courseId) return false
        if (classId != other.classId) return false
        if (mouldName != other.mouldName) return false
        if (skuType != other.skuType) return false
        if (courseType != other.courseType) return false
        if (formatType != other.formatType) return false
        if (videoUrl != other.videoUrl) return false
        if (coverPageUrl != other.coverPageUrl) return false
        if (isValid != other.isValid) return false
        if (roundDetailId != other.roundDetailId) return false
        if (title != other.title) return false
        if (contentType != other.contentType) return false
        if (videoRatio != other.videoRatio) return false
        if (isEssence != other.isEssence) return false
        if (source != other.source) return false
        if (isProtected != other.isProtected) return false
        if (isOriginal != other.isOriginal) return false
        if (skuName != other.skuName) return false
        if (skuIdValueList != other.skuIdValueList) return false
        if (topicId != other.topicId) return false
        if (topicName != other.topicName) return false
        if (isTop != other.isTop) return false
        if (noteType != other.noteType) return false
        if (courseName != other.courseName) return false
        if (isRecommend != other.isRecommend) return false
        if (liveId != other.liveId) return false
        if (liveTime != other.liveTime) return false
        if (topicPicUrl != other.topicPicUrl) return false
        if (classType != other.classType) return false
        if (vipList != other.vipList) return false
        if (picFrameId != other.picFrameId) return false
        if (sceneId != other.sceneId) return false
        if (mpAuthorName != other.mpAuthorName) return false
        if (mpDynasty != other.mpDynasty) return false
        if (roundId != other.roundId) return false
        if (extendFieldType != other.extendFieldType) return false
        if (extendField != other.extendField) return false

        if (authorType != other.authorType) return false
        if (authorTypeLabel != other.authorTypeLabel) return false
        if (courseInfo != other.courseInfo) return false
        if (studyCourseStudentList != other.studyCourseStudentList) return false

        return true
    }

    // Folds every property compared in equals into one value with the usual 31 multiplier, and Int
    // overflow simply wraps. Objects that are equal under equals therefore hash alike.
    override fun hashCode(): Int {
        var result = senderUserId
        result = 31 * result + senderUserName.hashCode()
        result = 31 * result + senderAvatar.hashCode()
        result = 31 * result + senderTime.hashCode()
        result = 31 * result + senderTimeYYYYMMDD.hashCode()
        // LiveData hashes by identity, matching the reference comparison in equals, so a replaced
        // LiveData changes the hash even when it holds the same value.
        result = 31 * result + senderRelation.hashCode()
        result = 31 * result + postId
        result = 31 * result + postContent.hashCode()
        result = 31 * result + postPics.hashCode()
        result = 31 * result + postRecommend.hashCode()
        result = 31 * result + postLabels.hashCode()
        result = 31 * result + postIsPraise.hashCode()
        result = 31 * result + postPraiseCount.hashCode()
        result = 31 * result + postCommentCount.hashCode()
        result = 31 * result + hits.hashCode()
        result = 31 * result + courseId
        result = 31 * result + classId
        result = 31 * result + mouldName.hashCode()
        result = 31 * result + skuType.hashCode()
        result = 31 * result + courseType.hashCode()
        result = 31 * result + formatType.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + coverPageUrl.hashCode()
        // The Boolean adds 1 for true and 0 for false.
        result = 31 * result + (if (isValid) 1 else 0)
        result = 31 * result + roundDetailId
        // Each nullable property adds 0 when it is null, matching how equals treats two nulls as
        // equal.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + contentType
        result = 31 * result + videoRatio
        result = 31 * result + isEssence
        result = 31 * result + source.hashCode()
        result = 31 * result + isProtected
        result = 31 * result + isOriginal
        result = 31 * result + skuName.hashCode()
        result = 31 * result + skuIdValueList.hashCode()
        result = 31 * result + topicId
        result = 31 * result + topicName.hashCode()
        result = 31 * result + isTop
        result = 31 * result + noteType
        result = 31 * result + courseName.hashCode()
        result = 31 * result + isRecommend
        result = 31 * result + liveId
        // The Long is hashed by its own hashCode, which mixes its high and low 32 bits into one
        // Int.
        result = 31 * result + liveTime.hashCode()
        result = 31 * result + topicPicUrl.hashCode()
        result = 31 * result + classType
        result = 31 * result + vipList.hashCode()
        result = 31 * result + (picFrameId?.hashCode() ?: 0)
        result = 31 * result + (sceneId?.hashCode() ?: 0)
        result = 31 * result + mpAuthorName.hashCode()
        result = 31 * result + mpDynasty.hashCode()
        result = 31 * result + roundId
        result = 31 * result + extendFieldType
        result = 31 * result + extendField.hashCode()

        result = 31 * result + (authorType?.hashCode() ?: 0)
        result = 31 * result + (authorTypeLabel?.hashCode() ?: 0)
        result = 31 * result + (courseInfo?.hashCode() ?: 0)
        result = 31 * result + (studyCourseStudentList?.hashCode() ?: 0)

        return result
    }

    // Lists every property in declaration order; the LiveData fields print through their default
    // toString, which shows the object and not the value it holds.
    override fun toString(): String {
        return "PostDetailViewObject(senderUserId=$senderUserId, " +
                "senderUserName=$senderUserName, " +
                "senderAvatar=$senderAvatar, " +
                "senderTime=$senderTime, " +
                "senderTimeYYYYMMDD=$senderTimeYYYYMMDD, " +
                "senderRelation=$senderRelation, " +
                "postId=$postId, " +
                "postContent=$postContent, " +
                "postPics=$postPics, " +
                "postRecommend=$postRecommend, " +
                "postLabels=$postLabels, " +
                "postIsPraise=$postIsPraise, " +
                "postPraiseCount=$postPraiseCount, " +
                "postCommentCount=$postCommentCount, " +
                "hits=$hits, " +
                "courseId=$courseId, " +
                "classId=$classId, " +
                "mouldName=$mouldName, " +
                "skuType=$skuType, " +
                "courseType=$courseType, " +
                "formatType=$formatType, " +
                "videoUrl=$videoUrl, " +
                "coverPageUrl=$coverPageUrl, " +
                "isValid=$isValid, " +
                "roundDetailId=$roundDetailId, " +
                "title=$title, " +
                "contentType=$contentType, " +
                "videoRatio=$videoRatio, " +
                "isEssence=$isEssence, " +
                "source=$source, " +
                "isProtected=$isProtected, " +
                "is_original=$isOriginal, " +
                "skuName=$skuName, " +
                "skuIdValueList=$skuIdValueList, " +
                "topicId=$topicId, " +
                "topicName=$topicName, " +
                "isTop=$isTop, " +
                "noteType=$noteType, " +
                "courseName=$courseName, " +
                "isRecommend=$isRecommend, " +
                "liveId=$liveId, " +
                "liveTime=$liveTime, " +
                "topicPicUrl=$topicPicUrl, " +
                "classType=$classType, " +
                "vipList=$vipList, " +
                "picFrameId=$picFrameId, " +
                "sceneId=$sceneId, " +
                "mpAuthorName=$mpAuthorName, " +
                "mpDynasty=$mpDynasty, " +
                "roundId=$roundId, " +
                "extendFieldType=$extendFieldType, " +
                "extendField=$extendField, " +

                "authorType=$authorType, " +
                "authorTypeLabel=$authorTypeLabel, " +
                "courseInfo=$courseInfo, " +
                "studyCourseStudentList=$studyCourseStudentList" +
                ")"
    }
}
