/*
 * Plays four registered Lottie entrance animations together, on a repeating Timer, until stop is
 * called. The four views, the activity reference and the repeat count are shared by this object
 * and LottieRepeatTask. startTimer only schedules the task. Playback needs activityRef to be set
 * as well, because each tick does nothing while it is null and posts to that activity's UI thread.
 * stop posts the cancels through the activity first and only then drops the reference, because the
 * posting needs the activity.
 */
package com.zenvetia.bf.utils

import com.airbnb.lottie.LottieAnimationView
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

object LottieAnimManager {
    var animViewA: LottieAnimationView? = null
    var animViewB: LottieAnimationView? = null
    var animViewC: LottieAnimationView? = null
    var animViewD: LottieAnimationView? = null
    var activityRef: WeakReference<BFFreeCourseVideoActivity>? = null
    private var timer : Timer? = null
    private var repeatCount: Int = 0

    /** The shaking entrances: the portrait deposit (A) and deposit-to-buy (B), the landscape ones (C, D). */
    fun setPortraitDepositAnimView(view: LottieAnimationView?) { animViewA = view }

    fun setPortraitUseBuyAnimView(view: LottieAnimationView?) { animViewB = view }

    fun setLandDepositAnimView(view: LottieAnimationView?) { animViewC = view }

    fun setLandUseBuyAnimView(view: LottieAnimationView?) { animViewD = view }

    /**
     * Writes the same count to every registered view, so all four repeat in step on each tick.
     * Views that are not registered are skipped.
     */
    private fun setRepeatCounts() {
        animViewA?.repeatCount = repeatCount
        animViewB?.repeatCount = repeatCount
        animViewC?.repeatCount = repeatCount
        animViewD?.repeatCount = repeatCount
    }

    /**
     * Example: startTimer(0, 0, 0) first plays at once, then every 2300 ms, with repeatCount 1.
     * Any other repeatCount, including a negative one, is kept as given.
     */
    fun startTimer(delay: Int, period: Int, repeatCount: Int) {
        // 如果定时器已经在运行，取消它
        timer?.cancel()

        // 初始化新的定时器
        timer = Timer()

        // 设置定时器间隔，非正数时默认为 2300 毫秒
        val interval = if (period > 0) period else 2300

        // 设置重复次数
        this.repeatCount = if (repeatCount == 0) 1 else repeatCount

        // The delay and the interval are milliseconds, widened to Long for Timer.schedule.
        timer?.schedule(LottieRepeatTask(), delay.toLong(), interval.toLong())
    }

    // 定义一个内部类来处理定时任务
    class LottieRepeatTask : TimerTask() {
        /**
         * Runs on the Timer's own thread. Only the play calls are posted to the UI thread.
         */
        override fun run() {
            if (activityRef == null) return

            setRepeatCounts()

            // If the weak reference has been cleared, get() returns null. The repeat counts are
            // still written, but nothing plays on that tick.
            activityRef?.get()?.runOnUiThread {
                animViewA?.playAnimation()
                animViewB?.playAnimation()
                animViewC?.playAnimation()
                animViewD?.playAnimation()
            }
        }
    }

    /**
     * Can be called when no timer is running. The cancel calls are skipped when activityRef is
     * already null, and the other steps then clear nothing that is still set.
     */
    fun stop() {
        activityRef?.get()?.runOnUiThread {
            animViewA?.cancelAnimation()
            animViewB?.cancelAnimation()
            animViewC?.cancelAnimation()
            animViewD?.cancelAnimation()
        }
        // 清理 Activity 引用
        activityRef = null
        // 如果定时器存在，取消它
        timer?.cancel()
        timer = null
    }
}
