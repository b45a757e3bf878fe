/*
 * Reacts to the FinishSendShareDialog share buttons: each logs an event with the page tag, writes
 * true under that dialog's DataStore key, then shares the post.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.zenvetia.calligraphy.utils.StatisticsHelper
import store.DataStore

class FinishShareActionListener internal constructor(
    private val activity: PostDetailActivity
) : FinishSendShareDialog.ShareActionListener {

    override fun onFriendsShare(): Unit {
        StatisticsHelper.track("98", PostDetailActivity.getPageTag(activity))
        DataStore.getInstance().put("FinishSendShareDialog", true)
        PostDetailActivity.sharePostFrom(activity)
    }

    override fun onMomentsShare(): Unit {
        StatisticsHelper.track("99", PostDetailActivity.getPageTag(activity))
        DataStore.getInstance().put("FinishSendShareDialog", true)
        // Passing true is all that separates this from the friends path.
        PostDetailActivity.sharePostFrom(activity, true)
    }
}
