/*
 * Shows a countdown by rewriting its text on each tick of a CountDownTimer. endTime keeps the
 * deadline on the elapsed-realtime clock. That lets onDetachedFromWindow cancel the timer and
 * onAttachedToWindow restart it for only the time still left.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The time left until a free live class starts, as hh:mm:ss, counting down each second; the
 * listener hears when it reaches zero. Starting again replaces the running countdown.
 */
class CourseCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun interface OnFinishListener {
        fun onFinish()
    }

    private var timer: CountDownTimer? = null
    private var endTime = 0L
    private var finishListener: OnFinishListener? = null
    private var pausedOnDetach = false

    fun start(gapTime: Long, listener: OnFinishListener? = null) {
        timer?.cancel()
        endTime = SystemClock.elapsedRealtime() + gapTime
        finishListener = listener
        show(gapTime)
        timer = object : CountDownTimer(gapTime, 1000) {
            override fun onTick(millisUntilFinished: Long) = show(millisUntilFinished)

            override fun onFinish() {
                // timer is cleared before the listener runs, so a later detach does not mark a
                // finished countdown as paused.
                timer = null
                show(0)
                listener?.onFinish()
            }
        }.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a countdown still running at detach resumes. If the deadline passed while detached,
        // maxOf restarts it at 0, which finishes at once and still calls the listener.
        if (pausedOnDetach) {
            pausedOnDetach = false
            start(maxOf(endTime - SystemClock.elapsedRealtime(), 0L), finishListener)
        }
    }

    override fun onDetachedFromWindow() {
        timer?.let {
            it.cancel()
            timer = null
            pausedOnDetach = true
        }
        super.onDetachedFromWindow()
    }

    private fun show(millis: Long) {
        // This rounds up to whole seconds, so 1500 ms shows 00:00:02 and only 0 shows 00:00:00.
        val seconds = (millis + 999) / 1000
        text = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
