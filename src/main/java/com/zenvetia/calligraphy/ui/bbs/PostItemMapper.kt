/*
 * Wraps the post entity-to-view conversion as a function object, usable wherever a
 * (PostListEntityObject) -> PostListViewObject lambda is expected.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

object PostItemMapper : (PostListEntityObject) -> PostListViewObject {
    override fun invoke(entity: PostListEntityObject): PostListViewObject {
        return PostListViewObject.factory.fromEntity(entity)!!
    }

}
