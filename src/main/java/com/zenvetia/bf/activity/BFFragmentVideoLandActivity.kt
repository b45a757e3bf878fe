package com.zenvetia.bf.activity

import androidx.lifecycle.lifecycleScope
import com.zenvetia.bf.fragment.BFVideoControlFragment
import com.zenvetia.bf.fragment.BFVideoPortraitBottomFragment
import com.zenvetia.calligraphy.LoginNavigator2
import com.zenvetia.course.ui.video.fragvideo.control.MelsanorControlProxy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BFFragmentVideoLandActivity : BaseFullVideoActivity<BfVideoLandLayoutBinding, BfFragmentVideoViewModel>() {

    private val portraitBottomFragment by lazy { BFVideoPortraitBottomFragment() }

    val playerControl by lazy { MelsanorControlProxy() }

    private val videoControlFragment by lazy { BFVideoControlFragment() }

    private lateinit var evaluateDialog: BFEvaluateDialog

    private lateinit var loginDialog: BFLoginTipDialog

    override fun getLayoutResId() = R.layout.bf_video_land_layout

    override fun getBaseViewModelClass() = BfFragmentVideoViewModel::class.java

    private fun initEvaluateDialog() {
        // Confirm and cancel both submit type "1".
        evaluateDialog = BFEvaluateDialog().apply {
            setOnConfirmListener {
                lifecycleScope.launch {
                    onEvaluateAction("1")
                }
            }
            setOnCancelListener {
                lifecycleScope.launch {
                    onEvaluateAction("1")
                }
            }
        }
    }

    private fun initSDK() {
        lifecycleScope.launch {
            val totalDuration = waitDurationAccess()
            // 只有短视频列表已有数据时才更新时长
            if (!getViewModel().fragShortVideoList.value.isNullOrEmpty()) {
                getViewModel().setVideoDuration(totalDuration)
            }
        }
        // The callbacks read loginDialog, which is already assigned by the time they can run.
        loginDialog = BFLoginTipDialog(
            onConfirm = {
                LoginNavigator2.start("", this, true)
                loginDialog.dismissAllowingStateLoss()
            },
            onCancel = {
                loginDialog.dismissAllowingStateLoss()
            }
        )
        lifecycleScope.launch {
            onEvaluateAction("2")
        }
    }

    private fun initView() {
        getViewModel().seekProgress.observe(this) {
            // Each emitted progress gets its own coroutine, so a seek requested early is applied
            // once the duration becomes positive.
            lifecycleScope.launch {
                val totalDuration = waitDurationAccess()
                // This value is only logged. The seek uses the awaited total.
                val duration = playerControl.getDuration()
                logger("duration $duration")
                updateProgress(it, totalDuration)
            }
        }
    }

    suspend fun onEvaluateAction(type: String) {
        getViewModel().submitEvaluate(type)
    }

    /**
     * 等待播放器拿到有效的视频时长
     */
    private suspend fun waitDurationAccess(): Int {
        // Polls every 100 ms until the player reports a positive duration. If it never does, this
        // suspends until the lifecycle scope is cancelled.
        var duration = playerControl.getDuration()
        while (duration <= 0) {
            delay(100)
            duration = playerControl.getDuration()
        }
        return duration
    }

    private fun updateProgress(progress: Double, totalDuration: Int) {
        // Progress is scaled by the total and truncated, so 0.25 with a total of 200 seeks to 50.
        playerControl.seekTo((progress * totalDuration).toInt())
    }
}
