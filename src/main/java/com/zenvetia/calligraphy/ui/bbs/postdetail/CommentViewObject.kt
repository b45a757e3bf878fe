package com.zenvetia.calligraphy.ui.bbs.postdetail

import androidx.lifecycle.LiveData

/**
 * What a comment row of a post shows: its author, time and text, whether the author is a teacher
 * or the post's master, and its likes.
 */
interface CommentViewObject {
    val commentId: Int
    val name: String
    val time: String
    val content: String
    val isTeacher: Boolean
    val masterFlag: Int
    val isPraised: LiveData<Boolean>
    val praiseNum: LiveData<Int>
}
