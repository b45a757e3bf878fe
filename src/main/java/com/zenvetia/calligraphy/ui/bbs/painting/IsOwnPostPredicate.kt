/*
 * Tests whether a praise entry belongs to the signed-in user by comparing its userId with
 * UserManager's current user id.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.zenvetia.calligraphy.ui.bbs.postdetail.PostPraiseListViewObject
import app.userinfo.UserManager

internal object IsOwnPostPredicate : (PostPraiseListViewObject) -> Boolean {
    override fun invoke(p: PostPraiseListViewObject): Boolean = p.userId == UserManager.currentUserId.value
}
