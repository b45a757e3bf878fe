/*
 * Routes the item picked in the post's more/share sheet: delete and report open the matching
 * dialog on the activity, share channels only record a tracking event, and other items are
 * ignored.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.zenvetia.calligraphy.utils.StatisticsHelper

class PostMoreShareActionListener(
    private val activity: PostDetailActivity
) : PostMoreShareDialog.ShareActionListener {

    /**
     * Showing or cancelling the dialog needs no action here.
     */
    override fun onDialogShown(): Unit = Unit

    override fun onCancel(): Unit = Unit

    override fun onShareItemSelected(
        postShareItem: PostShareItem,
        shareTopicWrapBean: ShareTopicWrapBean
    ) {
        when (postShareItem) {
            PostShareItem.DELECT -> {
                activity.showDeleteDialog()
            }

            PostShareItem.REPORT -> {
                activity.showReportDialog()
                StatisticsHelper.track("click_jubao", "shequ_detail_youshangjiao")
            }

            // Share items only log the click; the sharing itself is not started from this
            // listener.
            PostShareItem.WX_FRIENDS -> StatisticsHelper.track("click_share_haoyou", "shequ_detail_youshangjiao")

            PostShareItem.WX_TIMELINE -> StatisticsHelper.track("click_share_pengyouquan", "shequ_detail_youshangjiao")

            PostShareItem.FORWARD -> StatisticsHelper.track("click_share_shequ_to_im", "shequ_detail_youshangjiao")
            else -> {}
        }
    }
}
