/*
 * Shows a centred dialog with the course share image loaded from the URL in its arguments, and
 * saves that image to the gallery when asked. Pressing save first snapshots the image view into
 * shareBitmap, then routes through ShareCourseCreateImgDialogPermissionsDispatcher for storage
 * permission. saveCodeImage records a tracking event and writes shareBitmap, so the snapshot must
 * exist before it runs. The rationale and settings dialogs are built on the
 * FreeCourseVideoActivity host captured in onActivityCreated. Coming back from the settings screen
 * with REQUEST_CODE runs the permission request again, and permission results are passed back to
 * the dispatcher.
 */
package com.zenvetia.course.ui.video.fragvideo.sell

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.core.utils.IntentHelper
import com.zenvetia.core.utils.TrackUtils
import com.zenvetia.core.utils.ViewBitmapUtil
import com.zenvetia.core.utils.dialog.AlertDialogBuilder
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.CourseStyles
import permissions.dispatcher.PermissionRequest

/**
 * The no-argument constructor lets the system recreate the fragment; callers create it through the
 * imageUrl constructor.
 */
class ShareCourseCreateImgDialog(): DialogFragment() {

    /** The image address travels in the arguments, so a dialog rebuilt after recreation shows it again. */
    constructor(imageUrl: String) : this() {
        arguments = bundleOf("imageUrl" to imageUrl)
    }

    /**
     * Read from the arguments on each access; requireArguments throws if no arguments were set,
     * and getString gives null if the key is absent.
     */
    private val imageUrl get() = requireArguments().getString("imageUrl")

    /**
     * Set only when the host is a FreeCourseVideoActivity; the save button does nothing while this
     * is null.
     */
    private var videoActivity: FreeCourseVideoActivity? = null
    /**
     * Snapshot of the shown image, taken when save is pressed and written by saveCodeImage.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * Request code for the settings screen; onActivityResult matches it to ask for permission
     * again.
     */
    private val REQUEST_CODE = 1001 // 跳转到权限管理页面

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设定对话框样式
        setStyle(DialogFragment.STYLE_NORMAL, CourseStyles.videoDialogPortraitTheme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 设定对话框尺寸和位置
        dialog?.window?.let { window ->
            window.setGravity(Gravity.CENTER_VERTICAL)
            // The window attributes are read, changed and assigned back, so the dialog spans the
            // full width and its height fits the content.
            val attrs = window.attributes
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = attrs
        }

        // 获取视频页面的引用
        this.videoActivity = activity as? FreeCourseVideoActivity

        // 加载二维码图片
        requireView().findViewById<SimpleDraweeView>(CourseIds.create_img_bg).setImageURI(imageUrl)

        // 关闭对话框按钮
        requireView().findViewById<ImageView>(CourseIds.iv_close).setOnClickListener {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host
            // state has been saved.
            dismissAllowingStateLoss()
        }

        // 保存二维码图片到相册
        requireView().findViewById<TextView>(CourseIds.save_img_btn).setOnClickListener {
            if (videoActivity == null) {
                return@setOnClickListener
            }

            // The bitmap is drawn from the view as it is shown, so it is taken before the
            // permission flow starts, while the image is on screen.
            shareBitmap = ViewBitmapUtil.createBitmapFromView(requireView().findViewById<SimpleDraweeView>(CourseIds.create_img_bg))

            requestStoragePermission()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(CourseLayouts.dialog_share_course_create_img, container, false)
    }

    fun requestStoragePermission() {
        // The save goes through the permission dispatcher rather than calling saveCodeImage
        // directly.
        ShareCourseCreateImgDialogPermissionsDispatcher.saveCodeImageWithPermissionCheck(this)
    }

    fun showPermissionRationale(request: PermissionRequest) {
        // The positive button calls request.proceed() through PermissionRequestClickListener; no
        // listener is set for the negative button here.
        AlertDialogBuilder(videoActivity!!)
                .setTitle("请允许获取手机存储权限")
                .setMessage("我们需要获取存储空间，为您存储个人信息；否则您将无法正常使用示例学院")
                .setMessageGravity(Gravity.START)
                .setPositiveText("确定")
                .setPositiveListener(PermissionRequestClickListener(request))
                .setNegativeText("取消").create().show()
    }

    fun showStoragePermissionDialog() {
        AlertDialogBuilder(videoActivity!!)
                .setTitle("请允许获取手机存储权限")
                .setMessage("由于示例学院无法获取手机存储权限，不能正常保存图片，请开启权限后再次进行保存。设置路径：系统设置->示例学院->权限")
                .setMessageGravity(Gravity.START)
                .setPositiveText("确定")
                .setPositiveListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Opens the system settings for the app; the return lands in
                        // onActivityResult under REQUEST_CODE.
                        val intent = IntentHelper.Companion.createSettingsIntent(videoActivity)
                        startActivityForResult(intent, REQUEST_CODE)
                    }
                })
                .setNegativeText("取消").create().show()
    }

    /**
     * 保存图片到相册
     */
    fun saveCodeImage() {
        // Tags the event by page: when isReplayData is true it is sent as replaypage with
        // playWebcastId, and when it is false or not yet set it is sent as livepage with
        // courseOnShowId.
        if (videoActivity!!.fragmentVideoViewModel.isReplayData.value == true) {
            TrackUtils.StatisticsManager.track("saveCodeImage", "replaypage", videoActivity?.courseEntity?.playWebcastId)
        } else {
            TrackUtils.StatisticsManager.track("saveCodeImage", "livepage", videoActivity?.courseEntity?.courseOnShowId)
        }
        DisplayUtils.saveBitmapToGallery(videoActivity!!, shareBitmap!!)

        // The dialog closes once the bitmap has been handed to the gallery.
        dismissAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from settings, granted or not, starts a fresh permission check, so the save
        // goes on if the user turned storage on.
        if (requestCode == REQUEST_CODE) {
            requestStoragePermission()
        }
    }

    /**
     * The grant results are passed on so the dispatcher can act on its own request code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 交给权限分发器处理授权结果
        ShareCourseCreateImgDialogPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults)
    }
}
