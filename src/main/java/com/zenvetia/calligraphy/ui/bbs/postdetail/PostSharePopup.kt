/*
 * Shows a small popup above the anchor view, right-aligned with it, and hides it again after a
 * delay. showAtAnchor does nothing unless AppConfig.isShowBbsForward is set. Otherwise it
 * configures the window, waits until the anchor has a position before placing the popup, and
 * schedules dismiss2 on a main-thread handler. The window, its binding and the pending runnable
 * belong to the instance and are reused by every call.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.bbs.databinding.PopupSharePostBinding

class PostSharePopup (private val context: Context) {

    private val popupWindow by lazy { PopupWindow() }
    private val inflater by lazy { LayoutInflaterUtils.inflaterOf(context) }
    private val dismissHandler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable { dismiss2() }

    // 创建绑定实例
    private val binding by lazy {
        PopupSharePostBinding.inflate(inflater)
    }

    /**
     * Runs on every show, reassigning the same binding root and sizes each time.
     */
    private fun setupPopup() {
        popupWindow.apply {
            contentView = binding.root
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = false
        }
    }

    /**
     * Checks isShowing first, so a timer that fires after the popup is already gone does nothing.
     */
    fun dismiss2() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    fun showAtAnchor(anchorView: View, delayMillis: Long = 10000,offsetX: Int = 0, offsetY: Int = 0 ) {
        if (!AppConfig.isShowBbsForward)
        {
            return
        }
        setupPopup()

        // Posted so that width and getLocationInWindow are read after the anchor's pending layout;
        // read earlier, they can still be zero.
        anchorView.post {
            // 获取按钮在窗口中的位置
            val location = IntArray(2)
            anchorView.getLocationInWindow(location)

            // 计算popup的位置（按钮上方）
            val x = location[0] + anchorView.width - (DisplayUtils.oneDpPx * 94).toInt() + offsetX
            val y = location[1] - (DisplayUtils.oneDpPx * 29).toInt() + offsetY

            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
        }

        // 延迟自动隐藏
        dismissHandler.removeCallbacks(dismissRunnable)
        dismissHandler.postDelayed(dismissRunnable, delayMillis)
    }
}
