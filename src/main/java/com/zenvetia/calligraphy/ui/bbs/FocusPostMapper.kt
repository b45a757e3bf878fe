/*
 * Turns a post entity into a list view object for the focus list using the shared factory,
 * requiring a non-null result.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

internal object FocusPostMapper : (PostListEntityObject) -> PostListViewObject {
    override fun invoke(it: PostListEntityObject): PostListViewObject {
        return PostListViewObject.factory.fromEntity(it)!!
    }
}
