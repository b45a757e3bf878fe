package com.zenvetia.course.ui.video.fragvideo.sell

import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity

/** The card view's own name for the manager. */
typealias CourseGoodsCardManager = GoodsCardManager

/** The free course page's name for it: the sell data the page releases when it closes. */
typealias SellDataHolder = GoodsCardManager

/**
 * The goods card of the free live room's chat: shows the pushed goods one after another in the
 * card view, a new one every few seconds, until the viewer closes the card or the room's promote
 * ends (release).
 */
object GoodsCardManager {
    private const val ROTATE_MILLIS = 5000L

    private var card: CourseGoodsCardView? = null
    private var goods: List<CourseGoodsEntity> = emptyList()
    private var index = 0
    private val next = Runnable { showNext() }

    fun attach(activity: FreeCourseVideoActivity, card: CourseGoodsCardView?) {
        if (this.card !== card) this.card?.removeCallbacks(next)
        card?.setActivity(activity)
        this.card = card
    }

    fun setGoods(goods: List<CourseGoodsEntity>) {
        this.goods = goods
        index = 0
        val card = card ?: return
        card.removeCallbacks(next)
        goods.firstOrNull()?.let { card.setCourseInfo(it) }
        if (goods.size > 1) card.postDelayed(next, ROTATE_MILLIS)
    }

    private fun showNext() {
        val card = card ?: return
        if (goods.isEmpty()) return
        index = (index + 1) % goods.size
        card.refreshCourseInfo(goods[index])
        card.postDelayed(next, ROTATE_MILLIS)
    }

    /** The viewer closed the card: no further goods are shown. */
    fun onCardClosed() {
        card?.removeCallbacks(next)
    }

    fun release() {
        card?.removeCallbacks(next)
        card = null
        goods = emptyList()
    }
}
