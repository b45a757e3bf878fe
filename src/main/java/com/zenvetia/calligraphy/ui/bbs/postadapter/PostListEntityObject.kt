/*
 * A post as it appears in a post list: Moshi builds it from JSON, and it can be written to and
 * rebuilt from an Android Parcel to pass between components. writeToParcel and
 * CREATOR.createFromParcel share one flat sequence of values, so both must write and read every
 * field in the same order with the same encoding. Numbers, booleans, nested beans and object lists
 * each get a presence flag first. Strings and string lists go straight to the Parcel, which
 * records their nulls itself. The rebuilt values are passed back to the constructor by position.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDataParam
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostRecoCourseBean

/**
 * Moshi generates this class's JSON adapter at compile time. Most properties have a zero, empty or
 * null default, so Kotlin callers can omit them. skuIdValueList and topicPicUrl have no default,
 * so every direct constructor call must supply them. The order of the constructor parameters is
 * the order createFromParcel relies on when it passes its values back.
 */
@JsonClass(generateAdapter = true)
data class PostListEntityObject(
        var authorId : Int? = 0,
        var taskId : Int? = 0,
        var classId : Int? = 0,
        var picUrls : List<String>? = emptyList(),
        var thumbsUpNum : Int? = 0,
        var commentNum : Int? = 0,
        //浏览量
        var hits : Int? = 0,
        var content : String? = "",
        var nickName : String? = "",
        var createTime : Long? = 0,
        var tagName : String? = "",
        var replyList : List<PostListCommentEntityObject>? = emptyList(),
        var avatarUrl : String? = "",
        var taskType : List<String>? = emptyList(),
        var isLikeIt : Boolean? = false,
        var attentionStatus : Int? = 0,
        var roundDetailId : Int? = 0,
        //模板名称
        var mouldName : String? = "",
        var skuType : String? = "",
        var formatType : String? = "",
        //视频地址
        var videoUrl : String? = "",
        //视频封面地址
        var coverPageUrl : String? = "",

        var title : String? = "",
        var source : String? = "",
        var contentType : Int? = 0,

        var videoRatio : Int? = 0,

        var courseType : String? = null,
        var skuName : String? = "",
        var skuIdValueList : MutableList<PostSkuDataObject>?,
        //圈子ID
        var topicId : Int? = 0,
        //圈子名称
        var topicName : String? = "",
        //笔记类型
        var noteType : Int? = 0,
        var courseName : String? = "",
        //是否为精华帖子
        var isEssence : Int? = 0,
        //是否为推荐帖子
        var isRecommend : Int? = 0,
        //是否为置顶帖子
        var isTop : Int? = 0,
        //圈子封面背景
        var topicPicUrl : String?,
        var liveId : Int? = 0,
        var liveTime : Long? = 0,
        var classType : Int? = 0,
        var isProtected : Int? = 0,
        //课程Id
        var courseId : Int? = 0,
        var mpId : Int? = 0,
        var thanksNum : Int? = 0,
        //围观数
        var onlookersNum : Int? = 0,
        var vipList : List<UserVip>? = emptyList(),
        var picFrameId : Int? = 0,
        var sceneId : Int? = 0,
        //作者名称
        var mpAuthorName : String? = "",
        //朝代
        var mpDynasty : String? = "",
        //显示样式
        var showType : Int? = 0,
        var mpList : List<PaintingListViewObject>? = emptyList(),
        //轮次ID
        var roundId : Int? = 0,
        //作者类型
        val authorType: Int? = null,
        val authorTypeLabel: String? = null,
        val courseInfo: PostRecoCourseBean? = null,
        val dataType: Int? = 0,
        val dataParam: PostDataParam? = null
) : Parcelable,IKeepEntity {
    // Returns 0 because none of the values written below is a file descriptor or other special
    // object that needs a content flag.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a flag: 0 for null, 1 when a value follows
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here is the wire format: createFromParcel reads the same sequence. A new
        // field must go in at the same position on both sides. For example, authorId 42 writes the
        // ints 1 then 42, while a null authorId writes only 0.
        if (authorId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(authorId!!)
        }
        if (taskId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(taskId!!)
        }
        if (classId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(classId!!)
        }
        // No flag is needed here because writeStringList records a null list itself.
        // createStringArrayList on the reading side turns that back into null.
        out.writeStringList(picUrls)
        if (thumbsUpNum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(thumbsUpNum!!)
        }
        if (commentNum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(commentNum!!)
        }
        if (hits == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hits!!)
        }
        // writeString encodes null itself and readString returns it, so plain string fields skip
        // the presence flag.
        out.writeString(content)
        out.writeString(nickName)
        if (createTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // createTime is written as a long. The reader must use readLong for it (and for
            // liveTime), or every later value would be read from the wrong offset.
            out.writeLong(createTime!!)
        }
        out.writeString(tagName)
        // Lists are written as a flag, a count, then each element. Two replies give 1, 2 and then
        // the two parcelables. An empty list gives 1, 0, so an empty list and a null list stay
        // distinct after a round trip.
        if (replyList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(replyList!!.size)
            // writeParcelable stores the element's class name before its contents, which is what
            // readParcelable expects on the other side.
            replyList!!.forEach { out.writeParcelable(it, flags) }
        }
        out.writeString(avatarUrl)
        out.writeStringList(taskType)
        if (isLikeIt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A Boolean takes two ints: true writes 1, 1; false writes 1, 0; null writes only 0.
            out.writeInt(if (isLikeIt!!) 1 else 0)
        }
        if (attentionStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(attentionStatus!!)
        }
        if (roundDetailId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(roundDetailId!!)
        }
        out.writeString(mouldName)
        out.writeString(skuType)
        out.writeString(formatType)
        out.writeString(videoUrl)
        out.writeString(coverPageUrl)
        out.writeString(title)
        out.writeString(source)
        if (contentType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(contentType!!)
        }
        if (videoRatio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(videoRatio!!)
        }
        out.writeString(courseType)
        out.writeString(skuName)
        if (skuIdValueList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(skuIdValueList!!.size)
            // These elements are written inline through their own writeToParcel with no class
            // name. They must therefore be read back through PostSkuDataObject.CREATOR, not
            // readParcelable, or the stream would be misaligned.
            skuIdValueList!!.forEach { it.writeToParcel(out, flags) }
        }
        if (topicId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(topicId!!)
        }
        out.writeString(topicName)
        if (noteType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(noteType!!)
        }
        out.writeString(courseName)
        if (isEssence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isEssence!!)
        }
        if (isRecommend == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isRecommend!!)
        }
        if (isTop == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isTop!!)
        }
        out.writeString(topicPicUrl)
        if (liveId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(liveId!!)
        }
        if (liveTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(liveTime!!)
        }
        if (classType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(classType!!)
        }
        if (isProtected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isProtected!!)
        }
        if (courseId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(courseId!!)
        }
        if (mpId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mpId!!)
        }
        if (thanksNum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(thanksNum!!)
        }
        if (onlookersNum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(onlookersNum!!)
        }
        if (vipList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(vipList!!.size)
            // Same flag, count and writeParcelable layout as replyList. createFromParcel reads it
            // back with readParcelable.
            vipList!!.forEach { out.writeParcelable(it, flags) }
        }
        if (picFrameId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(picFrameId!!)
        }
        if (sceneId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sceneId!!)
        }
        out.writeString(mpAuthorName)
        out.writeString(mpDynasty)
        if (showType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(showType!!)
        }
        if (mpList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mpList!!.size)
            // Written inline like skuIdValueList, so the reader must use
            // PaintingListViewObject.CREATOR for each element.
            mpList!!.forEach { it.writeToParcel(out, flags) }
        }
        if (roundId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(roundId!!)
        }
        if (authorType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // authorType is a val, so the null check smart-casts it and no !! is needed, unlike
            // the var fields above.
            out.writeInt(authorType)
        }
        out.writeString(authorTypeLabel)

        if (courseInfo == null){
            out.writeInt(0)
        }else {
            out.writeInt(1)
            // The nested bean writes its fields directly into this parcel. If its writeToParcel
            // and PostRecoCourseBean.CREATOR disagree on how much they consume, the dataType flag
            // that follows is misread.
            courseInfo.writeToParcel(out, flags)
        }

        if (dataType == null){
            out.writeInt(0)
        }else {
            out.writeInt(1)
            out.writeInt(dataType)
        }

        if (dataParam == null){
            out.writeInt(0)
        }else {
            out.writeInt(1)
            // dataParam is the last value in the sequence. A new field appended after it must also
            // be read after dataParam in createFromParcel.
            dataParam.writeToParcel(out, flags)
        }
    }


    // Android looks up a static CREATOR field to unmarshal a Parcelable. A companion object with
    // this name is exposed by Kotlin as that static field.
    companion object CREATOR : Parcelable.Creator<PostListEntityObject> {
        override fun createFromParcel(parcel: Parcel): PostListEntityObject {
            // The condition's readInt consumes the presence flag before the value's readInt runs,
            // matching the writer's order. With the ints 1, 42 this yields 42. With 0 it yields
            // null, and the next int is taskId's flag.
            val authorId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val taskId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val classId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            // Returns null when writeStringList recorded a null list, so picUrls keeps the
            // null/non-null state it had when written.
            val picUrls: MutableList<String>? = parcel.createStringArrayList()
            val thumbsUpNum: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val commentNum: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val hits: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val content: String? = parcel.readString()
            val nickName: String? = parcel.readString()
            val createTime: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val tagName: String? = parcel.readString()
            @Suppress("UNCHECKED_CAST")
            val replyList: ArrayList<PostListCommentEntityObject>? = if (parcel.readInt() == 0) {
                null
            } else {
                val replyListSize = parcel.readInt()
                val replyListArr = ArrayList<PostListCommentEntityObject?>(replyListSize)
                for (index in 0 until replyListSize) {
                    replyListArr.add(parcel.readParcelable(PostListEntityObject::class.java.classLoader))
                }
                replyListArr as ArrayList<PostListCommentEntityObject>
            }
            val avatarUrl = parcel.readString()
            val taskTypeList: ArrayList<String>? = parcel.createStringArrayList()
            // After a 1 flag, any nonzero second int becomes true and 0 becomes false, the reverse
            // of the 1/0 written for isLikeIt.
            val isLikeIt: Boolean? = if (parcel.readInt() == 0) null else if (parcel.readInt() != 0) true else false
            val attentionStatus: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val roundDetailId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val mouldName = parcel.readString()
            val skuType = parcel.readString()
            val formatType = parcel.readString()
            val videoUrl = parcel.readString()
            val coverPageUrl = parcel.readString()
            val title = parcel.readString()
            val source = parcel.readString()
            val contentType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val videoRatio: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val courseType: String? = parcel.readString()
            val skuName = parcel.readString()
            // Mirrors the inline write: after the flag and count, each element is rebuilt directly
            // by PostSkuDataObject.CREATOR, which reads only that element's fields from the shared
            // parcel.
            val skuIdValueList: ArrayList<PostSkuDataObject>? = if (parcel.readInt() == 0) {
                null
            } else {
                val skuIdValueSize = parcel.readInt()
                val skuIdValueArr = ArrayList<PostSkuDataObject>(skuIdValueSize)
                for (index in 0 until skuIdValueSize) {
                    skuIdValueArr.add(PostSkuDataObject.CREATOR.createFromParcel(parcel))
                }
                skuIdValueArr
            }
            val topicId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val topicName = parcel.readString()
            val noteType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val courseName = parcel.readString()
            val isEssence: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val isRecommend: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val isTop: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val topicPicUrl = parcel.readString()
            val liveId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val liveTime: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val classType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val isProtected: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val courseId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val mpId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val thanksNum: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val onlookersNum: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            @Suppress("UNCHECKED_CAST")
            val vipList: ArrayList<UserVip>? = if (parcel.readInt() == 0) {
                null
            } else {
                val vipListSize = parcel.readInt()
                val vipListArr = ArrayList<UserVip?>(vipListSize)
                for (index in 0 until vipListSize) {
                    vipListArr.add(parcel.readParcelable(PostListEntityObject::class.java.classLoader))
                }
                vipListArr as ArrayList<UserVip>
            }
            val picFrameId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val sceneId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val mpAuthorName = parcel.readString()
            val mpDynasty = parcel.readString()
            val showType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            // Each painting is rebuilt inline by PaintingListViewObject.CREATOR, matching the
            // writer's direct writeToParcel calls.
            val mpList: ArrayList<PaintingListViewObject>? = if (parcel.readInt() == 0) {
                null
            } else {
                val mpListSize = parcel.readInt()
                val mpListArr = ArrayList<PaintingListViewObject>(mpListSize)
                for (index in 0 until mpListSize) {
                    mpListArr.add(PaintingListViewObject.CREATOR.createFromParcel(parcel))
                }
                mpListArr
            }
            val roundId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val authorType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val authorTypeLabel: String? = parcel.readString()

            // The flag decides whether PostRecoCourseBean.CREATOR runs. When the flag is 0,
            // nothing else is consumed for courseInfo.
            val courseInfo = if (parcel.readInt() == 0) null else PostRecoCourseBean.CREATOR.createFromParcel(parcel)

            val dataType = if (parcel.readInt() == 0) null else parcel.readInt()

            // dataParam is read last, matching the writer. Its CREATOR must consume exactly what
            // PostDataParam.writeToParcel produced.
            val dataParam = if (parcel.readInt() == 0) null else PostDataParam.CREATOR.createFromParcel(parcel)
            // Arguments are passed by position. Many neighbouring parameters share the type Int?
            // or String?, so swapping two of them would still compile but would put values into
            // the wrong fields.
            return PostListEntityObject(
                    authorId,
                    taskId,
                    classId,
                    picUrls,
                    thumbsUpNum,
                    commentNum,
                    hits,
                    content,
                    nickName,
                    createTime,
                    tagName,
                    replyList,
                    avatarUrl,
                    taskTypeList,
                    isLikeIt,
                    attentionStatus,
                    roundDetailId,
                    mouldName,
                    skuType,
                    formatType,
                    videoUrl,
                    coverPageUrl,
                    title,
                    source,
                    contentType,
                    videoRatio,
                    courseType,
                    skuName,
                    skuIdValueList,
                    topicId,
                    topicName,
                    noteType,
                    courseName,
                    isEssence,
                    isRecommend,
                    isTop,
                    topicPicUrl,
                    liveId,
                    liveTime,
                    classType,
                    isProtected,
                    courseId,
                    mpId,
                    thanksNum,
                    onlookersNum,
                    vipList,
                    picFrameId,
                    sceneId,
                    mpAuthorName,
                    mpDynasty,
                    showType,
                    mpList,
                    roundId,
                    authorType,
                    authorTypeLabel,
                    courseInfo,
                    dataType,
                    dataParam
            )

        }

        /**
         * Creates an array of the requested size filled with nulls. The framework calls this when
         * it reads a typed array of this Parcelable.
         */
        override fun newArray(size: Int): Array<PostListEntityObject?> {
            return arrayOfNulls(size)
        }
    }

}
