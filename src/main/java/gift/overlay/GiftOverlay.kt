/*
 * Shows incoming gifts as rows in one vertical LinearLayout held by a process-wide singleton,
 * together with the context it was attached with. enqueueGift puts gifts in a queue, the current
 * user's at its front, and showNextGift takes the head and either adds a new GiftShowView or
 * refreshes the row already showing that user's same gift. attach must come before any gift is
 * shown, since creating a view dereferences the context with !!, and clear or release drops the
 * references when the page goes away. A list of animation URLs is kept apart from the queue.
 */
package gift.overlay

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import com.zenvetia.course.ui.video.fragvideo.entity.GiftMessageEntity
import com.zenvetia.course.ui.video.fragvideo.gift.GiftShowView
import app.common.UserUtils

object GiftOverlay {

    private var context: Context? = null
    private var container: LinearLayout? = null

    private val mGiftList = ArrayList<GiftMessageEntity>()

    // 动画urls
    private val urls: MutableList<String> = ArrayList()

    /**
     * 创建礼物view
     */
    private fun createGiftView(entity: GiftMessageEntity) = GiftShowView(context!!, entity)

    // 替换礼物容器
    private fun setContainer(container: LinearLayout?) =
        if (container == null || container.orientation == LinearLayout.HORIZONTAL) false else run {
            // A null or horizontal layout is rejected and the old container stays; attach ignores
            // the result but still keeps the new context.
            GiftOverlay.container = container
            true
        }

    /**
     * 查找礼物view
     */
    private fun findGiftView(entity: GiftMessageEntity): View? {
        for (i in 0 until (container?.childCount ?: 0)) {
            // Every child's tag must be a GiftMessageEntity; a row matches when both the sender's
            // userId and the gift id agree.
            val temp = container!!.getChildAt(i).tag as GiftMessageEntity
            if ((temp.userId == entity.userId) && (temp.id == entity.id)) {
                return container!!.getChildAt(i)
            }
        }
        return null
    }

    /**
     * 移除位置的view
     */
    private fun removeGiftAt(i: Int) {
        container?.removeViewAt(i)
    }

    private fun showGift(entity: GiftMessageEntity) {
        var view = findGiftView(entity)
        if (view == null) {
            view = createGiftView(entity)
            // The current user's gift goes to index 0, the top row.
            if (UserUtils.getUserId(context) == entity.userId) {
                container?.addView(view, 0)
            } else {
                container?.addView(view)
            }
            container?.invalidate()
        } else {
            view.tag = entity
            (view as GiftShowView).g()
        }
    }

    fun enqueueGift(entity: GiftMessageEntity?) {
        if (entity == null) {
            return
        }
        if (entity.userId == UserUtils.getUserId(context)) {
            mGiftList.add(0, entity)
        } else {
            mGiftList.add(entity)
        }
        // With two gifts on screen only the current user's gifts are shown right away
        if ((container?.childCount ?: 0) >= 2) {
            if (entity.userId != UserUtils.getUserId(context)) {
                return
            } else {
                val view = findGiftView(entity)
                // If this gift is not already on screen, the top row is removed to make room;
                // otherwise showGift refreshes that row. Gifts from others stay queued until
                // showNextGift runs again.
                if (view == null) removeGiftAt(0)
            }
        }
        // This shows the queue's head, not necessarily this entity: with one row up and an earlier
        // gift from another user still queued, that earlier gift is shown first.
        showNextGift()
    }

    fun attach(context: Context?, container: LinearLayout?) {
        GiftOverlay.context = context
        setContainer(container)
    }

    fun clear() {
        mGiftList.clear()
        container?.removeAllViews()
        // The URL list survives clear; only release empties it too.
        container = null
        context = null
    }

    fun removeGiftView(view: View) {
        container?.removeView(view)
    }

    fun showNextGift() {
        if (mGiftList.size > 0) {
            showGift(mGiftList.removeAt(0))
        }
    }

    /**
     * 新增礼物动画地址
     */
    fun addUrl(url: String) {
        urls.add(url)
    }

    fun playPairAnimation(view1: View, view2: View) {
        val scanLightX = ObjectAnimator.ofFloat(view1, "scaleX", 0f, 0.9f)
        val scanLightY = ObjectAnimator.ofFloat(view1, "scaleY", 0f, 0.9f)
        val quantityX = ObjectAnimator.ofFloat(view2, "scaleX", 0f, 0.9f)
        val quantityY = ObjectAnimator.ofFloat(view2, "scaleY", 0f, 0.9f)
        val lightFadeIn = ObjectAnimator.ofFloat(view1, "alpha", 0f, 1f)
        val quantityFadeIn = ObjectAnimator.ofFloat(view2, "alpha", 0f, 1f)
        val lightFadeOut = ObjectAnimator.ofFloat(view1, "alpha", 1f, 0f)
        val quantityFadeOut = ObjectAnimator.ofFloat(view2, "alpha", 1f, 0f)


        AnimatorSet().apply {
            // Duration and overshoot apply to every child animator, so each part runs 300 ms.
            setDuration(300).interpolator = OvershootInterpolator()
            // before() is anchored on quantityFadeIn, so both fade-outs start after the 300 ms
            // scale and fade-in phase, about 600 ms in all.
            play(quantityFadeIn).with(quantityX).with(quantityY)
                .with(lightFadeIn)
                .with(scanLightX)
                .with(scanLightY)
                .before(lightFadeOut)
                .before(quantityFadeOut)
            start()
        }
    }

    /** The gift animations waiting to play, first first; the list itself, so a caller takes from it. */
    fun getGiftQueue(): MutableList<String> = urls

    /** Queues a gift's animation; a gift without one queues nothing. */
    fun addGift(url: String?) {
        url?.let { addUrl(it) }
    }

    /** Goes on with the waiting gifts once the page has attached its gift layer again. */
    fun resume() = showNextGift()

    /** Drops the shown and the waiting gifts when the page closes. */
    fun release() {
        clear()
        urls.clear()
    }

    fun getUrls(): List<String> {
        return urls
    }

    fun getGiftCount(message: GiftMessageEntity): Int {
        val view = findGiftView(message)
        return (view as? GiftShowView)?.getGiftCount() ?: 0
    }
}
