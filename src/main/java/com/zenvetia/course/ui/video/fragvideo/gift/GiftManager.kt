package com.zenvetia.course.ui.video.fragvideo.gift

import com.zenvetia.course.ui.video.fragvideo.entity.GiftMessageEntity

/**
 * The live room's gift animations: a gift that is played queues its Lottie animation, which the video
 * page takes from pendingGifts() in order and plays.
 */
object GiftManager {
    private val pending = ArrayList<String?>()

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
