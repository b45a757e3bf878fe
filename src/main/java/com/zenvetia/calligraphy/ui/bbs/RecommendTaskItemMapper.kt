/*
 * Wraps PostListViewObject.fromEntity as a function for converting recommended-task pages. The
 * non-null assertion throws NullPointerException if fromEntity returns null.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

internal object RecommendTaskItemMapper : Function1<PostListEntityObject, PostListViewObject> {
    override fun invoke(it: PostListEntityObject): PostListViewObject {
        return PostListViewObject.fromEntity(it)!!
    }
}
