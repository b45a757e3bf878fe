/*
 * Plays a VIP video with a time limit: it shows the limit and watches the playback position. Once
 * the position passes the limit, it seeks back to the limit, pauses and shows a warning dialog.
 * The dialog's submit sends a callBuyVIP event through RnBridge and closes the page.
 */
package com.zenvetia.bf.vip

import android.view.View
import app.common.TimeUtils2
import app.resources2.StringIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.core.rn.EventWrap
import bridge.RnBridge

/**
 * vip 视频页
 */
@Route(path = "/bf/BFVipVideoActivity")
class BFVipVideoActivity : BFFreeCourseVideoActivity() {
    private var warnDialog: BfVipWarnDialog? = null

    override fun initView() {
        super.initView()
        viewBinding.limitedTimeTip.visibility = View.VISIBLE
        viewBinding.limitedTimeTip.text =
            resources.getString(
                StringIds.bf_video_limited_time_str,
                TimeUtils2.formatTime(courseEntity.limitedTime * 1000)
            )

        playerControl.playerState().positionLiveData().observe(this) {
            showLimitedTimeWarning(it)
        }
    }

    private fun showLimitedTimeWarning(it: Long?) {
        val warnDialog = warnDialog
        // Position updates keep arriving, so this guard stops a second dialog while one is still
        // added.
        if (warnDialog != null && warnDialog.isAdded) {
            return
        }
        // limitedTime is multiplied by 1000 before comparing with the position, so a limit of 60
        // trips once the position passes 60000.
        if (it != null && it > courseEntity.limitedTime * 1000) {
            playerControl.seekTo((courseEntity.limitedTime * 1000).toInt())
            playerControl.pause()
            this.warnDialog = BfVipWarnDialog().apply {
                setSubmitCallback(BuyVipCallback(this@BFVipVideoActivity))
            }
            this.warnDialog?.show(supportFragmentManager, "")
        }
    }

    /**
     * 购买 vip 回调
      */
    private class BuyVipCallback(
        private val activity: BFVipVideoActivity
    ) : () -> Unit {
        override fun invoke() {
            RnBridge.callRn(event = EventWrap("callBuyVIP", "{}"))
            activity.closeActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports progress 0.0 for this video on every destroy.
        viewModel.reportProgress(0.0, courseEntity.videoId)
    }
}
