/*
 * Plays a free course video as a time-limited trial. Once the limit is passed, a finish dialog
 * offers to save the teacher's QR code, and saving it leads to a second dialog that opens WeChat.
 * When isLiveStatusFour() is true, the limit applies to playback position and is enforced by
 * seeking back and pausing. Otherwise watch time is counted from progress events, starting from a
 * stored total, and is added back to that total in onDestroy.
 */
package com.zenvetia.bf.trial

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.bf.R
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.calligraphy.utils.showDialog
import core.R as CoreR
import permissions.dispatcher.PermissionRequest
import app.common.AppInfoUtils
import com.zenvetia.calligraphy.base.CommonDialog2 as CommonDialog
import app.common.DensityUtils
import app.common.FileShareHelper
import utils.ImageLoader
import app.common.StatisticsHelper
import app.common.ToastUtils
import app.common.WeChatHelper
import utils.addTrialWatchTime
import utils.getTrialWatchTime
import app.common.isLiveStatusFour

@Route(path = "/bf/BFTrialVideoActivity")
class BFTrialVideoActivity : BFFreeCourseVideoActivity() {

    private val requestCode = 1001
    private var watchedTime: Long = 0
    /**
     * In milliseconds. The ten-minute default is replaced in initView by the course's limitedTime,
     * which is in seconds, so 300 becomes 300000.
     */
    private var limitTime = 10 * 60 * 1000
    /**
     * Wall-clock time of the most recent playStarted event. Zero means playback never started, and
     * onDestroy then records nothing.
     */
    private var playStartTime = 0L

    /**
     * 加访学微弹窗
     */
    val finishDialog by lazy {
        // Lazy, so courseEntity is first read when setupDialogActions touches this dialog during
        // initView.
        TrialFinishDialog().apply {
            val bundle = Bundle()
            bundle.putString("bundleData", courseEntity.teacherWx)
            arguments = bundle
        }
    }

    /**
     * 加访学微信弹窗
     */
    val addWxDialog = TrialAddWxDialog()

    override fun observeLiveData() {
        // For counted-time courses that are already over the limit, the finish dialog is scheduled
        // and the base observers are never registered.
        if (!courseEntity.isLiveStatusFour()) {
            if (watchedTime > limitTime) {
                scheduleFinishDialog()
                return
            }
        }
        super.observeLiveData()

    }

    override fun initView() {

        // Callbacks, the limit and the stored watch time are all set up before super.initView, so
        // they are ready before base setup and before the observers below.
        setupDialogActions()
        limitTime = (courseEntity.limitedTime * 1000).toInt()
        watchedTime = getTrialWatchTime(this, courseEntity.courseOnShowId)

        super.initView()

        playerControl.playerEvents().playStarted().observe(this) {
            playStartTime = System.currentTimeMillis()
        }
        playerControl.playerEvents().playProgress().observe(this) {
            if (finishDialog.isVisible || addWxDialog.isVisible) return@observe

            if (courseEntity.isLiveStatusFour()) {
                // Here the progress value is a playback position. Once it passes limitTime,
                // playback is pinned at the limit and paused.
                if (it != null && it > limitTime) {
                    playerControl.seekTo(limitTime)
                    playerControl.pause()
                    scheduleFinishDialog()
                }
            } else {
                // Each progress event counts as 1000 ms. With limitTime 600000 and watchedTime
                // 599500, one event gives 600500, which is over the limit and schedules the
                // dialog.
                watchedTime += 1000
                if (watchedTime > limitTime) {
                    scheduleFinishDialog()
                }
            }
        }
    }

    private fun setupDialogActions() {
        // The first lambda reports the click and loads the teacherWx image, whose result reaches
        // showQrCode through QrCodeImageCallback. The second lambda closes the activity.
        finishDialog.setCallbacks(
            {
                StatisticsHelper.reportEntity("click_add_wechat_window_save_qrcode_btn", pageName(), courseEntity.classId)
                ImageLoader.loadBitmap(courseEntity.teacherWx, QrCodeImageCallback(this@BFTrialVideoActivity))
            },
            { closeActivity() }
        )

        addWxDialog.setCallbacks(
            {
                StatisticsHelper.reportEntity("click_add_wechat_window_open_wechat_app_btn", pageName(), courseEntity.classId)
                // Opens WeChat only if it is installed and otherwise shows a toast. The dialog
                // stays open either way.
                if (WeChatHelper.isWeChatInstalled(this@BFTrialVideoActivity)) {
                    WeChatHelper.openWeChat(this@BFTrialVideoActivity)
                } else {
                    ToastUtils.showToast(this, getString(R.string.bf_wx_not_install_tip))
                }
            },
            { closeActivity() }
        )
    }

    /* ========= 权限相关 ========= */

    private fun buildStorageTipsDialog() {
        CommonDialog.Builder(this)
            .setTitle(getString(R.string.bf_storage_tips_titls))
            .setContent(getString(R.string.bf_save_img_error_tips, AppInfoUtils.getAppName(this@BFTrialVideoActivity)))
            .setContentGravity(Gravity.START)
            .setPositiveText(getString(R.string.bf_confirm))
            .setPositiveClick { openSettingsForResult(it) }
            .setNegativeText(getString(R.string.bf_cancel))
            .create()
            .show()
    }

    private fun openSettingsForResult(view: View) {
        startActivityForResult(FileShareHelper.createAppSettingsIntent(this), requestCode)
    }

    private fun saveBitmapAndShowAddWx(bitmap: Bitmap?) {
        // The save runs on the calling thread. Only the dialog is moved to the UI thread, because
        // fragment transactions must run there.
        DensityUtils.saveImageToGallery(this, bitmap)
        runOnUiThread {
            showAddWxDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val currentTimeMillis = System.currentTimeMillis()
        if (!courseEntity.isLiveStatusFour()) {
            // Adds the wall-clock time since the last playStarted to the stored total, but only if
            // playback started and the difference is positive.
            if (playStartTime > 0 && currentTimeMillis - playStartTime > 0) {
                addTrialWatchTime(this, courseEntity.courseOnShowId, currentTimeMillis - playStartTime)
            }
        }
    }

    private fun showAddWxDialog() {
        // Dismissing the finish dialog first keeps the two dialogs from stacking, and allowing
        // state loss avoids a throw if the state is already saved.
        finishDialog.dismissAllowingStateLoss()
        if (addWxDialog.isVisible) return
        addWxDialog.showDialog(supportFragmentManager)
    }

    private fun scheduleFinishDialog() {
        if (finishDialog.isVisible || addWxDialog.isVisible) return

        // In landscape the player is switched to portrait and the dialog is posted 300 ms later.
        // In portrait the delay is 0 ms, but the dialog is still posted to the main looper.
        if (viewModel.landscapeLiveData().value == true) {
            initLandOrPortView(false)
        }
        // 横屏时先切回竖屏，稍后再弹窗
        Handler(Looper.getMainLooper()).postDelayed(
            { showFinishDialog() },
            if (viewModel.landscapeLiveData().value == true) 300L else 0L
        )
    }

    private fun showFinishDialog() {
        finishDialog.showDialog(supportFragmentManager)
    }

    /** 申请存储权限弹窗 */
    private fun buildStoragePermissionDialog(request: PermissionRequest) {
        CommonDialog.Builder(this)
            .setTitle(getString(R.string.bf_storage_tips_titls))
            .setContent(getString(R.string.bf_get_storage_to_save_img))
            .setContentGravity(Gravity.START)
            .setPositiveText(getString(CoreR.string.confirm))
            .setPositiveClick { request.proceed() }
            .setNegativeText(getString(CoreR.string.cancel))
            .create()
            .show()
    }

    /** 存储权限被拒绝时提示前往设置 */
    fun onStoragePermissionDenied() {
        runOnUiThread { buildStorageTipsDialog() }
    }

    /* ========= 数据回调 ========= */
    fun saveQrCodeBitmap(bitmap: Bitmap?) {
        saveBitmapAndShowAddWx(bitmap)
    }

    /** 在主线程展示存储权限说明弹窗 */
    fun requestStoragePermission(request: PermissionRequest) {
        runOnUiThread { buildStoragePermissionDialog(request) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 将结果转发给权限分发器
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun showQrCode(bitmap: Bitmap?) {
        saveBitmapWithPermission(bitmap)
    }
}
