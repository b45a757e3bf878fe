/*
 * Represents one top-level comment on the post detail screen, mapped from a
 * CommentListEntityObject by the companion functions, which replace every null entity field with
 * 0, an empty string, false or an empty list. The like state and like count sit in
 * MutableLiveData, so they can be observed and changed in place. Nested replies are kept as
 * PostSubCommentViewObject items. The getters near the top expose these fields under the names the
 * CommentViewObject interface uses.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.ui.bbs.postadapter.formatRelativeTime

class PostDetailCommentListViewObject(
    override var commentId: Int = 0,
    var userId: Int =0,
    var teacherId: String = "",
    var userName: String = "",
    var avatar: String = "",
    override var isTeacher: Boolean = false,
    var commentTime: String = "",

    var commentContent: String = "",
    var isPraise: MutableLiveData<Boolean> = MutableLiveData(false),
    override var praiseNum: MutableLiveData<Int> = MutableLiveData(0),
    var vipList: List<UserVip> = listOf(),

    var childCommentNum: Int = 0,
    var isMaster: Int = 0,
    var childCommentList: ArrayList<PostSubCommentViewObject> = arrayListOf()
) : CommentViewObject {
    /**
     * Each getter reads its backing var on every call, so later changes to userName, commentTime,
     * commentContent or isMaster show through the interface.
     */
    override val name: String get() = userName
    override val time: String get() = commentTime
    override val content: String get() = commentContent
    override val masterFlag: Int get() = isMaster
    override val isPraised: LiveData<Boolean> get() = isPraise

    override fun equals(other: Any?): Boolean {
        // Only a subset of the fields takes part in equality
        if(other !is PostDetailCommentListViewObject)return false
        // isPraise and praiseNum are compared as LiveData holders rather than by the values they
        // currently hold, and childCommentList is compared element by element.
        return other.commentId == this.commentId
                && other.userId == this.userId
                && other.userName == this.userName
                && other.commentContent == this.commentContent
                && other.childCommentList == this.childCommentList
                && other.praiseNum == this.praiseNum
                && other.isPraise == this.isPraise
                && other.childCommentNum == this.childCommentNum
                && other.commentTime == this.commentTime
    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects get equal hashes; the
     * 31-based fold starts from commentId.
     */
    override fun hashCode(): Int {
        var result = commentId
        result = 31 * result + userId
        result = 31 * result + userName.hashCode()
        result = 31 * result + commentTime.hashCode()
        result = 31 * result + commentContent.hashCode()
        result = 31 * result + isPraise.hashCode()
        result = 31 * result + praiseNum.hashCode()
        result = 31 * result + childCommentNum
        result = 31 * result + childCommentList.hashCode()
        return result
    }

    override fun toString(): String {
        return "PostDetailCommentListViewObject(commentId=$commentId, userId=$userId, teacherId=$teacherId, userName=$userName, avatar=$avatar, isTeacher=$isTeacher, commentTime=$commentTime, commentContent=$commentContent, isPraise=$isPraise, praiseNum=$praiseNum, vipList=$vipList, childCommentNum=$childCommentNum, isMaster=$isMaster, childCommentList=$childCommentList)"
    }

    companion object {
        fun fromEntity(entityObject: CommentListEntityObject): PostDetailCommentListViewObject {
            // isTeacher is true only when the entity flag is exactly 1, so 0, 2 or null all give
            // false. A null replyTime is formatted as 0L, and the reply list is copied into a new
            // ArrayList to match the field's type.
            return PostDetailCommentListViewObject(
                commentId = entityObject.commentId ?: 0,
                userId = entityObject.replyUserId ?: 0,
                teacherId = entityObject.replyTeacherId ?: "",
                userName = entityObject.replyNickName ?: "",
                avatar = entityObject.replyAvatar ?: "",
                isTeacher = (entityObject.isTeacher == 1),
                commentTime = formatRelativeTime(entityObject.replyTime ?: 0L),

                commentContent = entityObject.replyContent ?: "",
                isPraise = MutableLiveData(entityObject.isLikeIt ?: false),
                praiseNum = MutableLiveData(entityObject.thumbsUpCommentNum ?: 0),
                vipList = entityObject.vipList ?: listOf(),

                childCommentNum = entityObject.childCommentNum ?: 0,
                isMaster = (entityObject.isMaster ?: 0),
                childCommentList = ArrayList(PostSubCommentViewObject.fromEntityList(entityObject.childCommentList ?: listOf()))
            )
        }

        /**
         * Keeps the input order and presizes the result to the input size; an empty input gives an
         * empty list.
         */
        fun fromEntityList(entityList: List<CommentListEntityObject>): List<PostDetailCommentListViewObject> {
            val viewObjectList = ArrayList<PostDetailCommentListViewObject>(entityList.size)

            for (entity in entityList) {
                viewObjectList.add(fromEntity(entity))
            }

            return viewObjectList
        }
    }
}
