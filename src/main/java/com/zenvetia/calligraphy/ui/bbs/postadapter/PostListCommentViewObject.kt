/*
 * Turns reply entities into display rows: createList drops null entries and maps the rest in order
 * through create, which replaces a missing name, content or id with "" or 0.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

data class PostListCommentViewObject(
   var commentUserName: String = "",

   var commentUserId: Int = 0,

   var commentContent: String = "",

   var commentIsTeacher: Boolean = false
) {

    companion object Factory {

        fun createList(entityObjects: List<PostListCommentEntityObject>): List<PostListCommentViewObject> {
            return entityObjects.filterNotNull().map {
                return@map create(it)
            }
        }

        fun create(entityObject: PostListCommentEntityObject): PostListCommentViewObject {
            val item = PostListCommentViewObject()
            item.commentUserName = entityObject.replyNickName ?: ""
            item.commentUserId = entityObject.replyUserId ?: 0
            // Only the value 1 marks a teacher; null or any other value gives false.
            item.commentIsTeacher = entityObject.isTeacher == 1
            item.commentContent = entityObject.replyContent ?: ""
            return item
        }
    }
}
