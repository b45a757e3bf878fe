/*
 * Builds the exam title bar from its layout and routes the back, answer-card and favourite taps to
 * one TitleListener. It also keeps a running answer-time display. start() records an
 * elapsed-realtime mark and posts a tick on the main looper; the tick redraws the time each second
 * and reposts itself until release() removes it. answerTime is worked out from the same mark, so
 * it reads 0 until start() runs.
 */
package com.zenvetia.course.questionbank.baseview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvetia.course.R

/**
 * The exam page's title bar: back (leave), the place of the current question, the time spent
 * answering (counted from start() while the page runs), the favourite switch and the answer card.
 */
class ExamToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface TitleListener {
        fun onExit()
        fun onFavoriteClick(checked: Boolean)
        fun onShowCard()
        fun onTimeout()
    }

    /**
     * Null until setTitleListener is called, so taps made before then do nothing.
     */
    private var listener: TitleListener? = null
    private val progressView: TextView
    private val timeView: TextView
    private val favoriteView: TextView
    private val handler = Handler(Looper.getMainLooper())
    /**
     * 0 means "not started"; answerTime checks for this value.
     */
    private var startedAt = 0L

    /** The time spent answering since start(), in milliseconds (0 before it). */
    val answerTime: Long
        get() = if (startedAt == 0L) 0L else SystemClock.elapsedRealtime() - startedAt

    private val tick = object : Runnable {
        override fun run() {
            // Example: an answerTime of 125000 ms is 125 s, shown as "02:05". From 100 minutes on,
            // the minute field grows to three digits.
            val seconds = answerTime / 1000
            timeView.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            // The tick reposts itself, so it only stops when release() or start() removes it.
            handler.postDelayed(this, 1000)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_exam_toolbar, this)
        progressView = findViewById(R.id.tv_exam_toolbar_progress)
        timeView = findViewById(R.id.tv_exam_toolbar_time)
        favoriteView = findViewById(R.id.tv_exam_toolbar_favorite)
        findViewById<TextView>(R.id.tv_exam_toolbar_back).setOnClickListener { listener?.onExit() }
        findViewById<TextView>(R.id.tv_exam_toolbar_card).setOnClickListener { listener?.onShowCard() }
        favoriteView.setOnClickListener {
            // The look is flipped first, so the listener gets the new state.
            setFavChecked(!favoriteView.isSelected)
            listener?.onFavoriteClick(favoriteView.isSelected)
        }
    }

    fun setTitleListener(listener: TitleListener) {
        this.listener = listener
    }

    fun setFavChecked(checked: Boolean) {
        favoriteView.isSelected = checked
        favoriteView.text = if (checked) "已收藏" else "收藏"
    }

    /** "3/20": the current question's place among all. */
    fun updateProgress(sequence: Int, count: Int) {
        progressView.text = "$sequence/$count"
    }

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
        // A pending tick is removed before posting, so calling start() again restarts the count
        // and does not stack a second per-second loop.
        handler.removeCallbacks(tick)
        handler.post(tick)
    }

    fun release() {
        handler.removeCallbacks(tick)
    }
}
