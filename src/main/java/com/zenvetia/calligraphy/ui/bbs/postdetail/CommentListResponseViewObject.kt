/*
 * Converts a paged comment response into a view object holding the mapped top-level comments, the
 * page number and the last-page flag, with value-style equality over all three.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.zenvetia.calligraphy.ui.bbs.PageResponseDataObject

class CommentListResponseViewObject(
    val resultListPostDetail: List<PostDetailCommentListViewObject>,
    val page: Int,
    val isLastPage: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentListResponseViewObject) return false

        if (resultListPostDetail != other.resultListPostDetail) return false
        if (page != other.page) return false
        if (isLastPage != other.isLastPage) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31 and counts the flag as 1 or 0; for example, list hash h,
     * page 2 and last page give 31*(31*h+2)+1.
     */
    override fun hashCode(): Int {
        var result = resultListPostDetail.hashCode()
        result = 31 * result + page
        result = 31 * result + (if (isLastPage) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CommentListResponseViewObject(resultListPostDetail=$resultListPostDetail, page=$page, isLastPage=$isLastPage)"
    }

    companion object {
        /**
         * Returns null for a null response; otherwise
         * PostDetailCommentListViewObject.fromEntityList maps each entity in response.list,
         * keeping the order.
         */
        fun fromResponse(response: PageResponseDataObject<CommentListEntityObject>?): CommentListResponseViewObject? {
            if (response == null) {
                return null
            }

            return CommentListResponseViewObject(
                resultListPostDetail = PostDetailCommentListViewObject.fromEntityList(response.list),
                page = response.pageNum,
                isLastPage = response.isLastPage
            )
        }
    }
}
