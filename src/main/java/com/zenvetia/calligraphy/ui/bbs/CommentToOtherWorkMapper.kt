package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

/**
 * Converts a commented post entity into its view object.
 */
internal object CommentToOtherWorkMapper : (PostListEntityObject) -> PostListViewObject {
    override fun invoke(it: PostListEntityObject): PostListViewObject {
        // A null from the factory throws here and fails conversion of the whole page.
        return PostListViewObject.factory.create(it)!!
    }
}
