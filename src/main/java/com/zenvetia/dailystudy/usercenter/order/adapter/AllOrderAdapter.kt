/*
 * Renders a flat list of order rows in three shapes: an order head, one goods row per item, and an
 * order tail. Each bean's type picks the layout. convert fills each shape from the bean's data:
 * the head shows the order number and a status label, goods rows show picture, name, price,
 * quantity and SKU, and the tail shows the totals and the action buttons that fit the status.
 * Button taps are recorded and then passed, with the order number, to one of four listener fields
 * that the host sets through the setters at the end. An unset listener makes a tap do nothing
 * beyond the recording.
 */
package com.zenvetia.dailystudy.usercenter.order.adapter

import android.content.Context
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.MultiItemTypeSupport
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.formatAmount
import com.zenvetia.dailystudy.learn.entity.CommonStatus
import com.zenvetia.dailystudy.learn.entity.MultiOrderBean
import com.zenvetia.mall.entity.GoodsItemEntity
import pricing.PriceFormatter
import res.R

class AllOrderAdapter(context: Context) :
    QuickWithPositionAdapter<MultiOrderBean<out CommonStatus>>(context, object : MultiItemTypeSupport<MultiOrderBean<out CommonStatus>> {
        /**
         * Type 1, 2 and 3 map to the head, body and tail layouts, and any other type falls back to
         * the head layout.
         */
        override fun getLayoutId(itemType: Int): Int {
            return when (itemType) {
                1 -> R.layout.item_all_order_head
                2 -> R.layout.item_all_order_body
                3 -> R.layout.item_all_order_tail
                else -> R.layout.item_all_order_head
            }
        }

        /**
         * The view type is the bean's own type field, so whoever builds the list decides each
         * row's shape, and the position plays no part.
         */
        override fun getItemViewType(position: Int, t: MultiOrderBean<out CommonStatus>): Int {
            return t.type
        }
    }) {

    // Each listener receives the order number of the tapped row. The fields stay null until the
    // matching setter is called, and a later setter call replaces the earlier listener.
    private var payListener: ((String) -> Unit)? = null
    private var cancelListener: ((String) -> Unit)? = null
    private var confirmReceiptListener: ((String) -> Unit)? = null
    private var extraActionListener: ((String) -> Unit)? = null

    // All four click handlers follow one pattern: record the click on the view first, then pass
    // date.orderNo to the listener if one is set, so the click is recorded even when no listener
    // is attached.
    private fun onPayClick(date: CommonStatus, view: View) {
        AndroidUtils.recordClick(view)
        payListener?.invoke(date.orderNo)
    }

    private fun onCancelClick(date: CommonStatus, view: View) {
        AndroidUtils.recordClick(view)
        cancelListener?.invoke(date.orderNo)
    }

    private fun onExtraActionClick(date: CommonStatus, view: View) {
        AndroidUtils.recordClick(view)
        extraActionListener?.invoke(date.orderNo)
    }

    private fun onConfirmReceiptClick(date: CommonStatus, view: View) {
        AndroidUtils.recordClick(view)
        confirmReceiptListener?.invoke(date.orderNo)
    }

    override fun convert(helper: BaseAdapterHelper, item: MultiOrderBean<out CommonStatus>, position: Int) {
        // data is typed only as CommonStatus, and each branch below narrows it to what its row
        // needs.
        val date = item.data
        // 1: order head, 2: goods item, 3: order tail
        when (getItemViewType(position)) {
            // Head row: statuses are matched as exact strings, pairs such as WAIT_DELIVER and PAID
            // share one label, and a status not listed leaves the status text as the view already
            // had it.
            1 -> {
                helper.getTextView(R.id.tv_order_no).text =
                    context.getString(R.string.daily_order_no1, date.orderNo)
                when (date.status) {
                    "UNPAID" -> {    //待付款
                        helper.getTextView(R.id.tv_order_status).text =
                            context.getString(R.string.daily_for_the_payment)
                    }

                    "WAIT_DELIVER", "PAID" -> {    //待配送
                        helper.getTextView(R.id.tv_order_status).text =
                            context.getString(R.string.daily_waiting_for_delivery)
                    }

                    "DELIVERED", "WAIT_RECEIVING" -> {    //待收货
                        helper.getTextView(R.id.tv_order_status).text =
                            context.getString(R.string.daily_wait_buyer_recevice)
                    }

                    "COMPLETE" -> {      //已完成
                        helper.getTextView(R.id.tv_order_status).text =
                            context.getString(R.string.daily_the_deal)
                    }

                    "CLOSED" -> {            //已关闭
                        helper.getTextView(R.id.tv_order_status).text =
                            context.getString(R.string.daily_order_close)
                    }
                }
            }

            2 -> {
                // Goods rows must carry a GoodsItemEntity, and any other data type throws
                // ClassCastException here.
                val bean = date as GoodsItemEntity
                val draweeView = helper.getView(R.id.iv_order_pic) as SimpleDraweeView
                draweeView.setImageURI(bean.thumbnail)
                helper.getTextView(R.id.tv_shop_name).text = bean.productName
                val price = PriceFormatter.formatPrice(bean.itemPrice)
                helper.getTextView(R.id.tv_shop_price).text = price
                // Quantity is shown with a multiplication sign, e.g. productNum 2 gives ×2.
                helper.getTextView(R.id.tv_shop_mun).text = "×${bean.productNum}"
                // A null or blank skuName makes the SKU line INVISIBLE, which keeps its space in
                // the layout rather than removing it.
                if (bean.skuName.isNullOrBlank()) {
                    helper.getTextView(R.id.tv_order_no).visibility = View.INVISIBLE
                } else {
                    helper.getTextView(R.id.tv_order_no).visibility = View.VISIBLE
                    helper.getTextView(R.id.tv_order_no).text = bean.skuName
                }
                // The bean's first flag, not the adapter position, hides the divider, because
                // goods rows sit between the heads and tails of many orders in one list.
                if (bean.first) {
                    helper.getView<View>(R.id.view_line).visibility = View.INVISIBLE
                } else {
                    helper.getView<View>(R.id.view_line).visibility = View.VISIBLE
                }
            }

            3 -> {
                // This cast stands alone as a statement: after it Kotlin smart-casts date to
                // OrderTail for the rest of the branch, and a bean that is not a tail throws here.
                date as MultiOrderBean.OrderTail
                helper.getTextView(R.id.tv_order_all).text =
                    context.getString(R.string.daily_total_price, formatAmount(date.totalAmount))
                helper.getTextView(R.id.tv_order_price).text =
                    PriceFormatter.formatPrice(date.receivableAmount)
                // A null totalOfferAmount skips formatAmount, so null is handed to the string
                // format.
                helper.getTextView(R.id.tv_order_sava).text =
                    context.getString(R.string.daily_coupon_value, date.totalOfferAmount?.let{ formatAmount(it) })
                val tvPay = helper.getTextView(R.id.tv_action_pay)
                val tvCancel = helper.getTextView(R.id.tv_action_cancel)
                val tvExtra = helper.getTextView(R.id.tv_action_add)
                // UNPAID shows pay and cancel, WAIT_DELIVER or PAID hides all three buttons,
                // DELIVERED or WAIT_RECEIVING turns the pay button into confirm-receipt, and
                // COMPLETE or CLOSED shows only the extra button. Listeners are set inside each
                // branch because the same tvPay view is bound to paying in one status and to
                // confirming receipt in another.
                when (date.status) {
                    "UNPAID" -> {    //待付款
                        tvCancel.text = context.getString(R.string.daily_cancel_order)
                        tvPay.text = context.getString(R.string.daily_action_pay)
                        tvPay.visibility = View.VISIBLE
                        tvCancel.visibility = View.VISIBLE
                        // INVISIBLE keeps the extra button's space here, while GONE in other
                        // branches removes it from the layout.
                        tvExtra.visibility = View.INVISIBLE
                        tvPay.setOnClickListener {
                            onPayClick(date, it)
                        }
                        tvCancel.setOnClickListener {
                            onCancelClick(date, it)
                        }
                    }

                    "WAIT_DELIVER", "PAID" -> {    //待配送
                        tvExtra.visibility = View.GONE
                        tvPay.visibility = View.GONE
                        tvCancel.visibility = View.GONE
                    }

                    "DELIVERED", "WAIT_RECEIVING" -> {    //待收货
                        // Only the text changes here. The same tvPay view then gets the
                        // confirm-receipt listener below, which replaces any pay listener left
                        // from an earlier bind of this row.
                        tvPay.text = context.getString(R.string.daily_confirm_the_goods)
                        tvCancel.visibility = View.INVISIBLE
                        tvPay.visibility = View.VISIBLE
                        tvExtra.visibility = View.INVISIBLE
                        tvPay.setOnClickListener {
                            onConfirmReceiptClick(date, it)
                        }
                    }

                    "COMPLETE" -> {      //已完成
                        tvExtra.visibility = View.VISIBLE
                        tvPay.visibility = View.GONE
                        tvCancel.visibility = View.GONE
                        tvExtra.setOnClickListener {
                            onExtraActionClick(date, it)
                        }
                    }

                    "CLOSED" -> {            //已关闭
                        tvExtra.visibility = View.VISIBLE
                        tvPay.visibility = View.GONE
                        tvCancel.visibility = View.GONE
                        tvExtra.setOnClickListener {
                            onExtraActionClick(date, it)
                        }
                    }
                }
                // This runs after the status switch, so in the site app the extra button is hidden
                // even when a COMPLETE or CLOSED branch has just made it visible.
                if (AppConfig.isSiteApp()) {
                    tvExtra.visibility = View.GONE
                }
            }
        }
    }

    // Each setter replaces its listener. Passing null detaches it, so later taps are only
    // recorded.
    fun setExtraActionListener(listener: ((String) -> Unit)?) {
        extraActionListener = listener
    }

    fun setCancelListener(listener: ((String) -> Unit)?) {
        cancelListener = listener
    }

    fun setConfirmReceiptListener(listener: ((String) -> Unit)?) {
        confirmReceiptListener = listener
    }

    fun setPayListener(listener: ((String) -> Unit)?) {
        payListener = listener
    }
}
