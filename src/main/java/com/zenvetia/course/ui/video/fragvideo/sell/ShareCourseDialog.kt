/*
 * Shows a bottom share sheet for the current course with two actions: share to a WeChat mini
 * program, or open the share image dialog. In onActivityCreated it captures the
 * FreeCourseVideoActivity host and asks HomeViewModel for share info and a share image, using the
 * course's classId, videoId and taskDetailId. The buttons read weChatInfoData and shareUrlData and
 * ignore taps until those hold values. Each action records a tracking event tagged by replay or
 * live page, then dismisses the sheet.
 */
package com.zenvetia.course.ui.video.fragvideo.sell

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import utils.ImageLoader as ImageLoaderUtil
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.WeChatInstallChecker
import com.zenvetia.core.utils.WeChatShareUtil
import com.zenvetia.core.utils.TrackUtils
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.CourseStyles

class ShareCourseDialog: DialogFragment() {
    private var videoActivity: FreeCourseVideoActivity? = null
    /**
     * Lazy, so the view model is built on first use in onActivityCreated after videoActivity has
     * been assigned; it receives the activity as its Context.
     */
    private val homeViewModel by lazy { HomeViewModel(videoActivity as Context) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设定对话框样式
        setStyle(DialogFragment.STYLE_NORMAL, CourseStyles.videoDialogPortraitTheme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 设定对话框尺寸和位置
        dialog?.window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            val attrs = window.attributes
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = attrs
        }

        // 获取数据
        this.videoActivity = activity as? FreeCourseVideoActivity
        // Both requests start each time the view is set up; the buttons below act only once
        // weChatInfoData or shareUrlData hold a value.
        homeViewModel.requestShareInfo(videoActivity?.courseEntity?.classId, videoActivity?.courseEntity?.videoId, videoActivity?.courseEntity?.taskDetailId)
        homeViewModel.requestShareImage(videoActivity?.courseEntity?.classId, videoActivity?.courseEntity?.videoId, videoActivity?.courseEntity?.taskDetailId)

        requireView().findViewById<ImageView>(CourseIds.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
        }

        requireView().findViewById<LinearLayout>(CourseIds.wechat_share_btn).setOnClickListener {
            if (videoActivity == null) {
                return@setOnClickListener
            }
            // WeChat is checked on the application context before anything else, so a missing app
            // shows a toast and the sheet stays open.
            if (!WeChatInstallChecker.isWeChatInstalled(videoActivity!!.applicationContext)) {
                ToastUtils.showToast(videoActivity, "微信未安装，请安装后重试。")
                return@setOnClickListener
            }
            // A null weChatInfoData means the share info is not there yet, so the tap is ignored
            // and the sheet stays open.
            if (homeViewModel.weChatInfoData.value == null) {
                return@setOnClickListener
            }
            if (videoActivity!!.fragmentVideoViewModel.isReplayData.value == true) {
                TrackUtils.StatisticsManager.track("shareToMiniProject", "replaypage", videoActivity?.courseEntity?.playWebcastId)
            } else {
                TrackUtils.StatisticsManager.track("shareToMiniProject", "livepage", videoActivity?.courseEntity?.courseOnShowId)
            }
            // The fields are copied into locals before the asynchronous image load, so the
            // callbacks use the values present at tap time.
            val webpageUrl = homeViewModel.weChatInfoData.value?.webpageUrl
            val userName = homeViewModel.weChatInfoData.value?.userName
            val path = homeViewModel.weChatInfoData.value?.path
            val title = homeViewModel.weChatInfoData.value?.messageTitle
            val description = homeViewModel.weChatInfoData.value?.messageDescription
            val miniProgramType = homeViewModel.weChatInfoData.value?.miniprogramType
            val hdImageUrl = homeViewModel.weChatInfoData.value?.hdImageDataUrl
            // Loads the HD image first: on failure the mini program is shared with a null
            // thumbnail, and on success it is shared with the bitmap and the value 128. The sheet
            // is dismissed right after the load starts, so these callbacks can run after
            // dismissal.
            ImageLoaderUtil.loadBitmap(hdImageUrl, object : BaseBitmapDataSubscriber() {
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    WeChatShareUtil.shareMiniProgram(videoActivity!!, webpageUrl, userName, path, title, description, null, miniProgramType)
                }
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    WeChatShareUtil.shareMiniProgramWithThumb(videoActivity!!, webpageUrl, userName, path, title, description, bitmap, miniProgramType, 128)
                }
            })

            // 关闭当前窗口
            dismissAllowingStateLoss()
        }

        requireView().findViewById<LinearLayout>(CourseIds.create_img_btn).setOnClickListener {
            // Without a share image URL the tap is ignored.
            if (homeViewModel.shareUrlData.value == null) {
                return@setOnClickListener
            }
            // Uses the same page tags as the WeChat action: a true isReplayData gives replaypage
            // with playWebcastId, otherwise livepage with courseOnShowId.
            if (videoActivity!!.fragmentVideoViewModel.isReplayData.value == true) {
                TrackUtils.StatisticsManager.track("creatCodeImage", "replaypage", videoActivity?.courseEntity?.playWebcastId)
            } else {
                TrackUtils.StatisticsManager.track("creatCodeImage", "livepage", videoActivity?.courseEntity?.courseOnShowId)
            }

            // The URL goes to the activity, which opens the image dialog, and this sheet then
            // closes.
            videoActivity?.showShareImgDialog(homeViewModel.shareUrlData.value!!)

            // 关闭当前窗口
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(CourseLayouts.dialog_share_course, container, false)
    }
}
