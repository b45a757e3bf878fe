/*
 * Shows queued action tips one at a time in a bound TextView, with all state held in this
 * singleton and shared by its nested listeners. enqueue swaps in a new queue and, when the view is
 * hidden, shows the first entry. show styles the text, plays the in-animation and starts a
 * two-second timer. That timer posts the out-animation to the UI thread, and when it ends the view
 * is hidden and the next entry shown, or the timer stopped. attach must run before enqueue; detach
 * cancels the timer and drops the activity and view.
 */
package jalravik

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.course.res.AnimIds
import app.resources2.Drawable2
import com.zenvetia.bf.entity.BFActionInfoEntity
import java.util.Timer
import java.util.TimerTask

/**
 * 类说明：提示文字
 */
object JalraVik {
    private var tipView: TextView? = null
    private var activity: Activity? = null
    private var timer: Timer? = null
    private val displayDuration = 2000L
    /**
     * Replaced wholesale by enqueue, which keeps the caller's list, so removeAt(0) also shrinks
     * that list.
     */
    private var queue = mutableListOf<BFActionInfoEntity>()

    /**
     * 执行动画
     */
    private fun animateOut() {
        val oa =AnimationUtils.loadAnimation(activity, AnimIds.video_gift_out)
        // Keeps the final out-animation frame until onAnimationEnd sets the view to GONE, so the
        // tip does not flash back in place.
        oa.fillAfter = true
        oa.setAnimationListener(GiftOutListener())
        tipView?.startAnimation(oa)
    }

    /**
     * 绑定数据
     */
    private fun bindEntity(actionInfoEntity: BFActionInfoEntity) {
        // actionType picks background and left icon; type 4 gets no icon, and any other value
        // keeps whatever style the view had before.
        when (actionInfoEntity.actionType) {
            1 -> {
                setTipStyle(Drawable2.bf_free_video_red_tips_bg, Drawable2.bf_free_video_tips_follow_icon)
            }
            2 -> {
                setTipStyle(Drawable2.bf_free_video_orange_tips_bg, Drawable2.bf_free_video_tips_buy_icon)
            }
            3 -> {
                setTipStyle(Drawable2.bf_free_video_orange_tips_bg, Drawable2.bf_free_video_tips_coupon_icon)
            }
            4 -> {
                setTipStyle(Drawable2.bf_free_video_green_tips_bg, 0)
            }
            5 -> {
                setTipStyle(Drawable2.bf_free_video_red_tips_bg, Drawable2.bf_free_video_tips_wx_icon)
            }
            6 -> {
                setTipStyle(Drawable2.bf_free_video_brick_red_tips_bg, Drawable2.bf_free_video_tips_wx_icon)
            }
        }

        // Nickname trimming: "Alexander" becomes "Alexa..." with no trailing space, "Tom" becomes
        // "Tom ", and a null or empty name becomes "". A null actionName adds nothing.
        var nikeName = ""
        actionInfoEntity.nikeName?.let {
            if (it.isNotEmpty()) {
                nikeName = buildString {
                    if (actionInfoEntity.nikeName.length > 5)
                        append(actionInfoEntity.nikeName.substring(0, 5)).append("...")
                    else {
                        append(actionInfoEntity.nikeName).append(" ")
                    }
                }
            }
        }
        tipView?.text = "${nikeName}" + (actionInfoEntity.actionName ?: "")
    }


    /**
     * 类说明：GiftOutListener
     *
     */
    class GiftOutListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}

        /**
         * Ends one tip cycle: the view is hidden first, so the next entry's in-animation can make
         * it visible again; an empty queue stops the timer.
         */
        override fun onAnimationEnd(animation: Animation?) {
            tipView?.visibility = View.GONE
            if (queue.isNotEmpty()) {
                show(queue.removeAt(0))
            } else {
                timer?.cancel()
                timer = null
            }
        }
    }

    fun enqueue(delayedList: MutableList<BFActionInfoEntity>) {
        if (delayedList.isEmpty()) {
            return
        }
        // Entries still pending from an earlier call are discarded here.
        queue = delayedList
        // 直接显示，当前没有显示
        if (tipView?.visibility == View.GONE) {
            show(queue.removeAt(0))
        }
    }

    private fun setTipStyle(bg: Int, icon: Int) {
        tipView?.setBackgroundResource(bg)
        tipView?.setCompoundDrawablesWithIntrinsicBounds(icon,0, 0, 0);
    }


    /**
     * 执行动画
     */
    private fun show(info: BFActionInfoEntity) {
        bindEntity(info)
        val ia = AnimationUtils.loadAnimation(activity, AnimIds.video_gift_in)
        ia.setAnimationListener(GiftInListener())
        tipView?.startAnimation(ia)
        // Each shown tip gets a fresh two-second countdown before it animates out.
        scheduleHide()
    }

    /**
     * 类说明：GiftInListener
     *
     */
    class GiftInListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            tipView?.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation?) {
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    class HideTask : TimerTask() {
        override fun run() {
            // TimerTask runs on the Timer's background thread, so the animation is posted to the
            // UI thread; with no activity the hide is skipped.
            activity?.runOnUiThread { hideOnUi() }
        }

        private fun hideOnUi() {
            animateOut()
        }

    }

    private fun scheduleHide() {
        // Cancelling the previous timer leaves only one pending hide at a time.
        timer?.cancel()
        timer = Timer()
        timer?.schedule(HideTask(), displayDuration)
    }

    fun attach(activity2: Activity?, textView: TextView) {
        activity = activity2
        tipView = textView
    }

    fun detach() {
        // Stopping the timer first keeps a pending hide from running after the activity and view
        // are cleared.
        timer?.cancel()
        timer = null
        activity = null
        tipView = null
    }
}
