/*
 * Wraps one page of praise results for display: the converted rows, the page number and the
 * last-page flag copied from the server response. equals compares the row lists element by
 * element, so each row's own equals decides whether two pages match.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.zenvetia.calligraphy.ui.bbs.PageResponseDataObject

class PraiseListResponseViewObject(
    var resultList: List<PostPraiseListViewObject> = emptyList(),
    var page: Int = 0,
    var isLastPage: Boolean = false,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PraiseListResponseViewObject) return false
        return resultList == other.resultList &&
                page == other.page &&
                isLastPage == other.isLastPage
    }

    override fun hashCode(): Int {
        var result = resultList.hashCode()
        result = 31 * result + page
        // The Boolean is folded to 1 or 0 so that hashCode agrees with equals over all three
        // fields.
        result = 31 * result + if (isLastPage) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PraiseListResponseViewObject(resultList=$resultList, page=$page, isLastPage=$isLastPage)"
    }

    companion object {
        /**
         * A null response yields null rather than an empty page; otherwise every entity in the
         * list is converted in order.
         */
        fun fromPageResponse(response: PageResponseDataObject<PostPraiseListEntityObject>?): PraiseListResponseViewObject? {
            if (response == null) return null

            val viewObject = PraiseListResponseViewObject()
            viewObject.resultList = PostPraiseListViewObject.fromEntityList(response.list)
            viewObject.page = response.pageNum
            viewObject.isLastPage = response.isLastPage

            return viewObject
        }
    }
}
