/*
 * Turns a channel choice in the share dialog into a Weixin share of the current post: it checks
 * Weixin is installed, dismisses the dialog, derives picture, link and title from the post, then
 * launches a timeline or session share in the ViewModel's scope and logs the channel. Unlike the
 * other chooser, content type 2 skips the picture search and uses a fixed resource.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.ui.bbs.CommonShareChannelChoiceDialog
import com.zenvetia.calligraphy.ui.bbs.ShareSessionAction
import com.zenvetia.calligraphy.ui.bbs.ShareTimelineAction
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.utils.AppInstallChecker
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import kotlinx.coroutines.launch
import app.resources.DrawableRes2
import app.resources.StringResourceIds

class VideoShareChannelChooser(
    private val activity: PostDetailActivity
) : (CommonShareChannelChoiceDialog, CommonShareChannelChoiceDialog.ShareChannelPolicy) -> Unit {

    override fun invoke(
        dialog: CommonShareChannelChoiceDialog,
        channel: CommonShareChannelChoiceDialog.ShareChannelPolicy
    ) {
        // Without Weixin, the toast is the only effect: the dialog stays open and no event is
        // tracked.
        if (!AppInstallChecker.isWeixinInstalled(activity)) {
            ToastUtils.showToast(activity, StringResourceIds.PostDetailActivity_string_no_weixin)
            return
        }
        // The dialog closes before the post is checked, so a null post closes it without sharing.
        dialog.dismissAllowingStateLoss()
        val post: PostDetailViewObject? =
            PostDetailActivity.getViewModel(activity).postLiveData.value
        if (post != null) {
            var picUrl: String? = null
            var picResId: Int? = null
            // media type 2 shares with the fixed video picture
            if (post.contentType != 2) {
                // For other types the first non-empty of cover, first picture and topic picture
                // wins; e.g. no cover and no pictures but a topic URL gives the topic URL.
                if (post.coverPageUrl.length > 0) {
                    picUrl = post.coverPageUrl
                } else {
                    if (!(post.postPics == null || (post.postPics as Collection<*>).isEmpty())) {
                        picUrl = post.postPics?.get(0)
                    } else {
                        if (post.topicPicUrl.length > 0) {
                            picUrl = post.topicPicUrl
                        } else {
                            if (post.courseType == PostTypeEnum.QAA) {
                                picResId = DrawableRes2.icon_share_post_qa
                            } else if (post.courseType == PostTypeEnum.NOTE) {
                                picResId = DrawableRes2.icon_share_post_note
                            }
                        }
                    }
                }
            } else {
                // Here picUrl stays null, so only the resource id is handed to the share action.
                picResId = DrawableRes2.share_video_pic
            }
            // postId and the "bundleDataExt1" extra (0 if missing) form the link, plus a fixed
            // third argument.
            val vUrl = ShareUtils.getPostShareUrl(
                post.postId,
                activity.intent.getIntExtra("bundleDataExt1", 0),
                "tiezidetail_APP"
            )
            // Empty or null titles fall back to postContent.
            val title: String =
                if (post.title.isNullOrEmpty()) post.postContent else post.title!!
            // Any policy other than these two leaves both false, so nothing is launched or
            // channel-tracked.
            val isTimeline = channel == CommonShareChannelChoiceDialog.WXTimeline
            val wx = channel == CommonShareChannelChoiceDialog.WXSession
            if (isTimeline) {
                // Fire-and-forget: the coroutine lives in viewModelScope and the event below is
                // sent right away, not after sharing finishes.
                PostDetailActivity.getViewModel(activity).viewModelScope.launch {
                    ShareTimelineAction(activity, title, vUrl, picUrl, picResId).invoke()
                }
                // The sku value is the post's skuType, or empty when the post or field is null.
                StatisticsHelper.trackWithValues(
                    "click_share_pengyouquan",
                    "shequ_detail",
                    if (PostDetailActivity.getViewModel(activity)
                            .postLiveData.value != null
                    ) {
                        PostDetailActivity.getViewModel(activity)
                            .postLiveData.value?.skuType ?: ""
                    } else "",
                    PostDetailActivity.getPostId(activity).toString()
                )
            } else if (wx) {
                PostDetailActivity.getViewModel(activity).viewModelScope.launch {
                    ShareSessionAction(activity, title, vUrl, picUrl, picResId).invoke()
                }
                StatisticsHelper.trackWithValues(
                    "click_share_haoyou",
                    "shequ_detail",
                    if (PostDetailActivity.getViewModel(activity)
                            .postLiveData.value != null
                    ) {
                        PostDetailActivity.getViewModel(activity)
                            .postLiveData.value?.skuType ?: ""
                    } else "",
                    PostDetailActivity.getPostId(activity).toString()
                )
            }
        }
        // Runs for every call where Weixin is installed, including a null post or an unmatched
        // channel.
        StatisticsHelper.track("shequlist_fenxiang_click", "homepage")
    }
}
