package com.zenvetia.calligraphy.ui.bbs.postdetail

import account.UserStore

/**
 * Matches praise entries whose user id equals the stored current user id.
 */
internal object CurrentUserFilter : (PostPraiseListViewObject) -> Boolean {

    override fun invoke(praiseObject: PostPraiseListViewObject): Boolean {
        val currentUserId = UserStore.getUserId().get()
        return praiseObject.getUserId() == currentUserId.toInt()
    }
}
