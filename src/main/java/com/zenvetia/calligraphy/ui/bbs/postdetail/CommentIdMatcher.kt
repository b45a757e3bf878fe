/*
 * Predicate matching a comment whose commentId equals the id given at construction.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

class CommentIdMatcher(private val commentId: Int): (CommentViewObject) -> Boolean {
    override fun invoke(comment: CommentViewObject): Boolean {
        return comment.commentId == commentId
    }
}
