package com.zenvetia.course.ui.video.fragvideo.gift

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.zenvetia.course.databinding.ItemVideoOnliveGiftLinearlayoutBinding
import com.zenvetia.course.ui.video.fragvideo.entity.GiftMessageEntity
import gift.overlay.GiftOverlay

/**
 * One sent gift on the live room's gift layer (GiftOverlay): who sent it, the gift, its picture and
 * "x count". A repeated send of the same gift by the same user counts up on this view (g); the view
 * leaves the layer a while after the last send and the next waiting gift shows.
 */
class GiftShowView(context: Context, entity: GiftMessageEntity) : LinearLayout(context) {

    private val binding = ItemVideoOnliveGiftLinearlayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var count = 0
    private val leave = Runnable {
        GiftOverlay.removeGiftView(this)
        GiftOverlay.showNextGift()
    }

    init {
        tag = entity
        binding.itemVideoOnliveGiftLinearlayoutTitle.text = "${entity.userName ?: ""} ${entity.name ?: ""}"
        binding.itemOnliveChatroomOtherIvAvatar.setImageURI(entity.giftPicUrl)
        Glide.with(binding.itemVideoOnliveGiftLinearlayoutImage).load(entity.giftPicUrl)
            .into(binding.itemVideoOnliveGiftLinearlayoutImage)
        g()
    }

    /** One more send of this gift: the count goes up by the sent number and the stay starts again. */
    fun g() {
        count += (tag as? GiftMessageEntity)?.num ?: 1
        binding.itemVideoOnliveGiftLinearlayoutNumber.text = "x$count"
        removeCallbacks(leave)
        postDelayed(leave, SHOW_MILLIS)
    }

    fun getGiftCount(): Int = count

    companion object {
        private const val SHOW_MILLIS = 3000L
    }
}
