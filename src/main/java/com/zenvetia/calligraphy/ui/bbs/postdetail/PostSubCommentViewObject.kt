package com.zenvetia.calligraphy.ui.bbs.postdetail

import androidx.lifecycle.MutableLiveData
import com.zenvetia.calligraphy.ui.bbs.postadapter.formatRelativeTime

/**
 * A reply row under a post's comment, as the sub-comment layout binds it. The like state and
 * count are LiveData so that liking updates the row.
 */
class PostSubCommentViewObject(
    var commentId: Int = 0,
    var replyUserId: Int = 0,
    var replyNickName: String = "",
    var replyAvatar: String = "",
    var replyTime: String = "",
    var replyContent: String = "",
    var preNickName: String = "",
    var preIsMaster: Int = 0,
    var isMaster: Int = 0,
    var isMulti: Int = 0,
    var isTeacher: Int = 0,
    var isLikeIt: MutableLiveData<Boolean> = MutableLiveData(false),
    var thumbsUpCommentNum: MutableLiveData<Int> = MutableLiveData(0)
) {
    companion object {
        /** Missing values become 0 or "", the reply time is shown relative to now. */
        fun fromEntity(entity: PostSubCommentEntityObject) = PostSubCommentViewObject(
            commentId = entity.commentId ?: 0,
            replyUserId = entity.replyUserId ?: 0,
            replyNickName = entity.replyNickName ?: "",
            replyAvatar = entity.replyAvatar ?: "",
            replyTime = (entity.replyTime ?: 0L).formatRelativeTime(),
            replyContent = entity.replyContent ?: "",
            preNickName = entity.preNickName ?: "",
            preIsMaster = entity.preIsMaster ?: 0,
            isMaster = entity.isMaster ?: 0,
            isMulti = entity.isMulti ?: 0,
            isTeacher = entity.isTeacher ?: 0,
            isLikeIt = MutableLiveData(entity.isLikeIt ?: false),
            thumbsUpCommentNum = MutableLiveData(entity.thumbsUpCommentNum ?: 0)
        )

        fun fromEntityList(entityList: List<PostSubCommentEntityObject>): List<PostSubCommentViewObject> =
            entityList.map { fromEntity(it) }
    }
}
