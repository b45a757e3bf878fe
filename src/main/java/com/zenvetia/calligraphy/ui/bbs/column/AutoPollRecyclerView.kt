/*
 * A RecyclerView that steps forward by one item on a timer by posting a Runnable to its own
 * message queue. startPolling sets both flags and posts the task after interval. Each run scrolls
 * to the item after the first attached child and posts itself again, so the loop keeps going until
 * stopPolling clears isPolling and removes the pending post. Window visibility changes stop or
 * restart the loop, and touches are swallowed.
 */
package com.zenvetia.calligraphy.ui.bbs.column

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.AndroidUtils
import java.lang.ref.WeakReference

class AutoPollRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Delay in milliseconds before the first step and between later steps.
     */
    private var interval = 2000L
    val OFFSET = 0

    private var scrollOffset = OFFSET
    private var isPolling = false

    var autoPollTask: AutoPollTask = AutoPollTask(this)
    private var isStarted = false

    /**
     * New values take effect on the next run or post, since the task reads interval and
     * scrollOffset each time.
     */
    fun setConfig(scrollOffset: Int = OFFSET, interval: Long = 2000L) {
        this.interval = interval
        this.scrollOffset = scrollOffset
    }

    companion object


    fun startPolling() {
        // Removing any pending post first keeps a second call from leaving two self-reposting
        // tasks, which would double the step rate.
        if (isPolling) {
            stopPolling()
        }
        isStarted = true
        isPolling = true
        postDelayed(autoPollTask, interval)
    }

    fun stopPolling() {
        isPolling = false
        removeCallbacks(autoPollTask)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            View.GONE -> {
                stopPolling()
            }
            View.VISIBLE -> {
                // Restarts only when the adapter is a UserLikeAdapter with items; any other
                // adapter counts as size 0 and stays still.
                val size = (adapter as? UserLikeAdapter)?.originList?.size ?: 0
                if (size > 0) {
                    startPolling()
                }
            }
        }
    }

    // Touches are ignored; the list only moves by auto-polling
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false;
    }

    class AutoPollTask(autoPollRecyclerView: AutoPollRecyclerView) : Runnable {

        /**
         * Held weakly so a queued task does not by itself keep the view reachable.
         */
        private val viewRef: WeakReference<AutoPollRecyclerView>

        init {
            viewRef = WeakReference(autoPollRecyclerView)
        }

        override fun run() {
            val autoPollRecyclerView = viewRef.get()
            // Checking isPolling lets a run that was already dequeued exit without reposting after
            // stopPolling.
            if (null != autoPollRecyclerView && autoPollRecyclerView.isPolling && autoPollRecyclerView.isStarted) {
                val currentPosition = autoPollRecyclerView.getChildLayoutPosition(autoPollRecyclerView.getChildAt(0))

                "run  currentPosition${currentPosition}"
                val layoutManager = (autoPollRecyclerView.layoutManager as? LinearLayoutManager)
                // The third argument is 0 for a horizontal LinearLayoutManager and 1 otherwise,
                // including any non-linear manager, whose orientation falls back to -1.
                if ((layoutManager?.orientation ?: -1) == LinearLayoutManager.HORIZONTAL) {
                    AndroidUtils.scrollToPositionWithOffset(autoPollRecyclerView, currentPosition + 1, 0, autoPollRecyclerView.scrollOffset)
                } else {

                    AndroidUtils.scrollToPositionWithOffset(autoPollRecyclerView, currentPosition + 1, 1, autoPollRecyclerView.scrollOffset)
                }
                // Reposting here is what keeps the loop running.
                autoPollRecyclerView.postDelayed(autoPollRecyclerView.autoPollTask, autoPollRecyclerView.interval)
            }
        }
    }
}
