/*
 * Serves as a plain function value, so it can be passed wherever a mapper from post entity to view
 * object is expected.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

/**
 * Converts a post entity into its view object.
 */
internal object PostListMapper : (PostListEntityObject) -> PostListViewObject {
    override fun invoke(it: PostListEntityObject): PostListViewObject {
        // The !! asserts the factory result; a null would throw NullPointerException.
        return PostListViewObject.factory.create(it)!!
    }
}
