/*
 * Scrolls forward by one item at a fixed interval and ignores touch input. start() posts
 * AutoPollTask, which moves from the first visible child to the next position and reposts itself
 * while polling and started are both true. stop() and detaching from the window clear polling and
 * remove the pending callback, which ends the loop.
 */
package com.zenvetia.dailystudy.learn.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConfig
import app.common.AppInfoUtils
import app.common.DensityUtils
import java.lang.ref.WeakReference

class AutoPollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var polling = false //轮询标志
    private var started = false //开始标志

    private var pollDelay = 2000L //轮询间隔
    private var scrollDuration = DEFAULT_SPACING //滚动速度

    var autoPollTask = AutoPollTask(this)

    class AutoPollTask(autoPollRecyclerView: AutoPollRecyclerView) : Runnable {
        // Held weakly so a pending post does not keep the view reachable; once it has been
        // collected, run() does nothing and the loop ends.
        private val viewRef: WeakReference<AutoPollRecyclerView> = WeakReference(autoPollRecyclerView)

        override fun run() {
            val pollRecyclerView = viewRef.get()
            if (pollRecyclerView?.polling == true && pollRecyclerView.started) {
                //从当前第一个可见位置向后滚动一个位置（实现轮播效果）
                val currentPosition = pollRecyclerView.getChildLayoutPosition(pollRecyclerView.getChildAt(0))
                val layoutManager = pollRecyclerView.layoutManager
                // Only a horizontal LinearLayoutManager scrolls sideways; any other layout
                // manager, or a vertical one, takes the vertical branch.
                if (layoutManager is LinearLayoutManager && layoutManager.orientation == RecyclerView.HORIZONTAL) {
                    AppInfoUtils.scrollToPosition(pollRecyclerView, currentPosition + 1, RecyclerView.HORIZONTAL, pollRecyclerView.scrollDuration)
                } else {
                    AppInfoUtils.scrollToPosition(pollRecyclerView, currentPosition + 1, RecyclerView.VERTICAL, pollRecyclerView.scrollDuration)
                }
                //实现循环
                pollRecyclerView.postDelayed(pollRecyclerView.autoPollTask, pollRecyclerView.pollDelay)
            }
        }
    }


    fun start() {
        // Removes the pending task first, so calling start() twice does not run two loops side by
        // side.
        if (polling) {
            stop()
        }
        started = true
        polling = true
        postDelayed(autoPollTask, pollDelay)
    }

    fun stop() {
        polling = false
        removeCallbacks(autoPollTask)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //移除消息，防止内存泄露
        stop()
    }


    companion object {
        /**
         * Value that DensityUtils.dip2px returns for 7f, passed as the last argument of
         * AppInfoUtils.scrollToPosition.
         */
        val DEFAULT_SPACING = DensityUtils.dip2px(AppConfig.getInstance().context, 7f).toInt()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false//禁止手动滚动
    }

}
