package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

/**
 * Converts a post entity of a column into its view object.
 */
internal object ColumnPostsMapper : (PostListEntityObject) -> PostListViewObject {
    override fun invoke(it: PostListEntityObject): PostListViewObject {
        // The factory result is nullable; a null here throws and aborts conversion of the whole
        // page.
        return PostListViewObject.factory.create(it)!!
    }
}
