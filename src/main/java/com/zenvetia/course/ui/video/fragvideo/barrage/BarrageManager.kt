package com.zenvetia.course.ui.video.fragvideo.barrage

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zenvetia.core.ui.barrage.BarrageView

/**
 * The barrage over the landscape video: each chat message flies once across the layer, from its
 * right edge out past the left, on the next of the layer's lines in turn, and then leaves the
 * layer. While paused no message is added; clear takes the flying ones off; release lets go of
 * the layer.
 */
object BarrageManager {
    private const val FLIGHT_MILLIS = 8000L

    private var layer: BarrageView? = null
    private var lines = 1
    private var nextLine = 0
    private var paused = false

    /** The manager itself, for the callers that reach it as an instance. */
    @JvmStatic
    val instance: BarrageManager
        get() = this

    fun init(activity: Activity, view: BarrageView?, lines: Int) {
        layer = view
        this.lines = lines.coerceAtLeast(1)
        nextLine = 0
        paused = false
    }

    /** The viewer's own message (a replay sends it nowhere else). */
    fun send(message: BarrageMessage) = addMessage(message)

    fun addMessage(message: BarrageMessage) {
        val view = layer ?: return
        if (paused) return
        val text = TextView(view.context).apply {
            text = "${message.sender}：${message.content ?: ""}"
            setTextColor(Color.WHITE)
            textSize = 14f
            setSingleLine()
        }
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.topMargin = nextLine * text.measuredHeight
        nextLine = (nextLine + 1) % lines
        view.addView(text, params)
        text.translationX = view.width.toFloat()
        text.animate().translationX(-text.measuredWidth.toFloat()).setDuration(FLIGHT_MILLIS)
            .withEndAction { view.removeView(text) }
    }

    fun addMessages(messages: List<BarrageMessage>) = messages.forEach { addMessage(it) }

    fun isPaused(): Boolean = paused

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    fun clear() {
        val view = layer ?: return
        for (i in 0 until view.childCount) view.getChildAt(i).animate().cancel()
        view.removeAllViews()
    }

    fun setVisibility(visibility: Int) {
        layer?.visibility = visibility
    }

    fun release() {
        clear()
        layer = null
    }
}
