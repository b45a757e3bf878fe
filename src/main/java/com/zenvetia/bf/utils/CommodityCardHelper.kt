package com.zenvetia.bf.utils

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.common.AmountFormatter
import com.zenvetia.bf.R
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity

/**
 * The commodity card of the bf video pages: the goods on sale, shown in the card view of the
 * portrait chat or of the landscape controls (the one attached last). The card shows the first
 * goods' name and price; a tap on the card asks for its details (secondary action), its buy
 * button for the purchase (primary action), both through the listener the deposit entrance sets.
 */
object CommodityCardHelper {

    interface ItemActionListener {
        fun onPrimaryAction(item: CourseGoodsEntity)
        fun onSecondaryAction(item: CourseGoodsEntity)
    }

    private var card: ViewGroup? = null
    private var landscape = false
    private var listener: ItemActionListener? = null
    private var goods: List<CourseGoodsEntity> = emptyList()

    fun attachPortrait(card: ViewGroup) = attach(card, false)

    fun attachLandscape(card: ViewGroup) = attach(card, true)

    fun setListener(listener: ItemActionListener) {
        this.listener = listener
    }

    fun bindGoods(goods: List<CourseGoodsEntity>) {
        this.goods = goods
        show()
    }

    /** Whether the card shows goods on screen. */
    fun isShowing(): Boolean = card?.isShown == true && goods.isNotEmpty()

    /** The page is gone: the card is emptied and nothing is kept. */
    fun release() {
        card?.removeAllViews()
        card = null
        listener = null
        goods = emptyList()
    }

    private fun attach(card: ViewGroup, landscape: Boolean) {
        if (this.card !== card) this.card?.removeAllViews()
        this.card = card
        this.landscape = landscape
        show()
    }

    private fun show() {
        val container = card ?: return
        container.removeAllViews()
        val item = goods.firstOrNull() ?: return
        val context = container.context
        val name = TextView(context).apply {
            text = item.itemName
            setTextColor(Color.BLACK)
        }
        val price = TextView(context).apply {
            text = "\u00a5" + AmountFormatter.format(item.price)
            setTextColor(Color.RED)
        }
        val buy = TextView(context).apply {
            setText(R.string.course_buy_now)
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.RED)
            gravity = Gravity.CENTER
            setOnClickListener { listener?.onPrimaryAction(item) }
        }
        container.addView(LinearLayout(context).apply {
            orientation = if (landscape) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            setBackgroundColor(Color.WHITE)
            addView(name)
            addView(price)
            addView(buy)
            setOnClickListener { listener?.onSecondaryAction(item) }
        })
    }
}
