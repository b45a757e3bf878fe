/*
 * True for a praise entry whose userId equals UserManager's current user id, looked up anew on
 * each call.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import app.userinfo.UserManager

internal object CurrentUserFilter : (PostPraiseListViewObject) -> Boolean {

    override fun invoke(praiseObject: PostPraiseListViewObject): Boolean {
        val currentUserId = UserManager.getUserId().get()
        return praiseObject.userId == currentUserId
    }
}
