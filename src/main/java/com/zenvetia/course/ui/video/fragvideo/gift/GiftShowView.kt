package com.zenvetia.course.ui.video.fragvideo.gift

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.zenvetia.course.ui.video.fragvideo.entity.GiftMessageEntity

/**
 * One gift on screen in the live room's gift column: who sent which gift, and how many times in a
 * row. The view's tag is the newest entity of that gift; g() counts one more send and shows it.
 */
@SuppressLint("ViewConstructor")
class GiftShowView(context: Context, entity: GiftMessageEntity) : TextView(context) {

    private var giftCount = entity.num

    init {
        tag = entity
        show()
    }

    fun g() {
        giftCount++
        show()
    }

    fun getGiftCount(): Int = giftCount

    private fun show() {
        val entity = tag as GiftMessageEntity
        text = "${entity.userName ?: ""} ${entity.name ?: ""} x$giftCount"
    }
}
