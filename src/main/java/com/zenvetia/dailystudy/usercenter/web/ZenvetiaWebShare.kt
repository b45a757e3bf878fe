/*
 * Runs share actions, asked for by a web page or a share dialog, on the activity's lifecycle
 * coroutine scope. downloadPicShare reads share_type and pic from JSON and loads or saves that
 * picture. It passes the picture to ShareUtils, reports the outcome through a callback and records
 * a tracking action for each known type. The page-share methods send a link with its cover image
 * to a WeChat chat or timeline, or route course data to a forward screen, then close the dialog.
 */
package com.zenvetia.dailystudy.usercenter.web

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.BaseBottomDialog
import com.zenvetia.calligraphy.ui.ZenvetiaShareWrapBean
import com.zenvetia.calligraphy.ui.ShareTarget
import com.zenvetia.calligraphy.ui.bbs.loadCoverBitmap
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.calligraphy.utils.ImageFileUtils
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.usercenter.entity.CourseDetailShare
import kotlinx.coroutines.launch
import org.json.JSONObject

object ZenvetiaWebShare {

    /**
     * The callback is called from inside the coroutine after the picture work ends, not before
     * this method returns.
     */
    fun downloadPicShare(activity: BaseActivity, json: JSONObject, callback: (success: Boolean) -> Unit) {
        activity.lifecycleScope.launch {
            try {
                val share = json.optString("share_type")
                val picUrl = json.optString("pic")
                // A missing or unrecognised share_type matches no branch and is reported as false.
                when (share) {
                    "timeline_share" -> {
                        val bitmap = activity.loadCoverBitmap(picUrl)
                        // The share still goes ahead when the picture could not be loaded; the file is then null.
                        val filePath = bitmap?.let { ImageFileUtils.saveBitmapToFile(activity, it) }
                        ShareUtils.shareBitmapFileToTimeline(activity, bitmap, ShareUtils.getFileUri(activity, filePath))
                        // True is reported once the share call returns, even when no picture could
                        // be loaded.
                        callback(true)
                        EventTracker.recordAction("1005", "5100")
                    }
                    "wechat_share" -> {
                        val bitmap = activity.loadCoverBitmap(picUrl)
                        val filePath = bitmap?.let { ImageFileUtils.saveBitmapToFile(activity, it) }
                        ShareUtils.shareBitmapFileToWeChat(activity, bitmap, ShareUtils.getFileUri(activity, filePath))
                        callback(true)
                        EventTracker.recordAction("1004", "5100")
                    }
                    "save_pic" -> {
                        // The URL itself goes to ImageFileUtils, and its boolean result is passed
                        // on unchanged to the callback.
                        val isSuccess = ImageFileUtils.saveImgToAlbum(activity, picUrl)
                        if (isSuccess) {
                            ToastUtils.showToast("保存成功")
                        }
                        callback(isSuccess)
                        // The action is recorded whether the save succeeded or not.
                        EventTracker.recordAction("1006", "5100")
                    }
                    else -> {
                        callback(false)
                    }
                }
            } catch (e: Exception) {
                // Exceptions from loading, saving or sharing end here as false instead of escaping
                // the coroutine.
                callback(false)
                e.printStackTrace()
            }
        }
    }

    fun sharePage(activity: FragmentActivity, type: ShareTarget, shareItem: ZenvetiaShareWrapBean, dialog: BaseBottomDialog) {
        // No CourseDetailShare is passed, so a FORWARD target only closes the dialog.
        sharePageToWeChatSession(activity, type, shareItem, null, dialog)
    }

    fun sharePageToWeChatSession(activity: FragmentActivity, type: ShareTarget, shareItem: ZenvetiaShareWrapBean, share: CourseDetailShare?, dialog: BaseBottomDialog) {
        activity.lifecycleScope.launch {
            when (type) {
                ShareTarget.WX_FRIENDS -> {
                    // The cover is loaded first, and the coroutine suspends until it is ready.
                    ShareUtils.shareToWeChatSession(activity, shareItem.title, shareItem.content, shareItem.pageUrl, activity.loadCoverBitmap(shareItem.cover))
                }
                ShareTarget.WX_TIMELINE -> {
                    ShareUtils.shareToWeChatTimeline(activity, shareItem.title, shareItem.content, shareItem.pageUrl, activity.loadCoverBitmap(shareItem.cover))
                }
                ShareTarget.FORWARD -> {
                    // Forwarding needs course data; without it no screen opens.
                    if (share != null) {
                        ARouter.getInstance()
                            .build("/app/ForwardSelectActivity")
                            .withParcelable("bundleDataExt", share)
                            .withString("bundleDataExt1", "COURSE_TYPE")
                            .navigation(activity)
                    }
                }
                else -> {
                }
            }
            // The dialog is closed after every branch that completes, including targets with no
            // action.
            dialog.dismissAllowingStateLoss()
        }
    }

}
