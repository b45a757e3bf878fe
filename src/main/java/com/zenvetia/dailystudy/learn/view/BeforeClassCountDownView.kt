package com.zenvetia.dailystudy.learn.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.common.TimeUtils2

/**
 * The time left until a lesson starts on the before-class page, counting down each second; the
 * listener hears when it reaches zero. Starting again replaces the running countdown.
 */
class BeforeClassCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun interface OnCountDownFinishListener {
        fun onFinish()
    }

    private var timer: CountDownTimer? = null

    fun startCountDown(millis: Long, listener: OnCountDownFinishListener? = null) {
        cancel()
        text = TimeUtils2.formatCountDown(maxOf(millis, 0L))
        timer = object : CountDownTimer(maxOf(millis, 0L), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                text = TimeUtils2.formatCountDown(millisUntilFinished)
            }

            override fun onFinish() {
                text = TimeUtils2.formatCountDown(0)
                listener?.onFinish()
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
