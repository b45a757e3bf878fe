/*
 * Converts a post list entity into its view object through the PostListViewObject factory, and
 * fails with a NullPointerException whenever the factory returns null.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

object PostListEntityMapper: (PostListEntityObject) -> PostListViewObject {
    override fun invoke(it: PostListEntityObject): PostListViewObject {
        return PostListViewObject.factory.create(it)!!
    }
}
