package com.zenvetia.course.ui.video.fragvideo.gift

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.zenvetia.course.ui.video.fragvideo.entity.GiftMessageEntity

/**
 * The live room's gift animations: a gift that is played queues its Lottie animation, which the video
 * page takes from pendingGifts() in order and plays. The page attaches the gift container of its
 * orientation and shows it (start); release forgets the queue and the container when the page ends.
 */
object GiftManager {
    private val pending = ArrayList<String?>()
    private var container: ViewGroup? = null

    fun attach(activity: Activity, container: ViewGroup) {
        this.container = container
    }

    fun start() {
        container?.visibility = View.VISIBLE
    }

    fun release() {
        pending.clear()
        container = null
    }

    fun play(gift: GiftMessageEntity) {
        if (!gift.giftLotteryZip.isNullOrEmpty()) {
            enqueue(gift.giftLotteryZip)
        }
    }

    fun enqueue(lottieZip: String?) {
        pending.add(lottieZip)
    }

    fun pendingGifts(): MutableList<String?> = pending
}
