/*
 * Binds one order row in a RecyclerView: image, title, coupon discount, paid amount, status label,
 * and for unpaid orders a pay button and a live countdown. bind chooses between the unpaid and
 * paid layouts from orderStatus and may start a CountDownTimer, which it keeps in a field. recycle
 * must run when the row is recycled, so the timer stops and the Glide request for the image is
 * cleared. The pay button sends mini-mall orders to the order status screen and all other orders
 * to the payment route.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.utils.PriceFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.dailystudy.usercenter.order.OrderStatusActivity
import com.zenvetia.dailystudy.usercenter.order.entity.OrderExtBean
import com.zenvetia.module.dailylogic.databinding.ItemMyOrderListBinding
import app.res.common.DrawableIds
import router.RouteNavigator
import app.res2.StringIds

class MyOrderHolder(val binding: ItemMyOrderListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept so recycle can cancel a countdown still ticking for this row's old item.
     */
    private var countDownTimer: CountDownTimer? = null
    private var currentItem: MyOrderBean? = null

    fun bind(item: MyOrderBean) {
        currentItem = item

        // Falls back to "¥" when the order has no currency; this prefix is used for both the
        // discount and the amount.
        val currency = item.currency ?: "¥"

        val orderItemBinding = binding

        // 产品图
        Glide.with(orderItemBinding.photoItemMyOrderList).load(item.pictureUrl)
            .placeholder(DrawableIds.icon_placeholder)
            .into(orderItemBinding.photoItemMyOrderList)

        // 产品标题
        orderItemBinding.titleItemMyOrderList.text = item.itemName

        // 优惠券
        variable@ do {
            // The labelled do-while(false) is a block with an early exit: a real discount breaks
            // out, and anything else falls through to the no-discount text.
            val couponAmount = item.couponAmount
            // A coupon of null or exactly 0.0 counts as no discount; for example, 5.0 shows "-¥"
            // plus the formatted 5.0.
            if (couponAmount != null && couponAmount.compareTo(0.0) != 0) {
                binding.discountItemMyOrderList.text =
                    "-${currency}${PriceFormatter.formatPrice(couponAmount)}"
                break@variable
            }

            binding.discountItemMyOrderList.text = itemView.context.getString(StringIds.daily_nothint)
        } while (false)

        // 判断订单状态是否“待支付”
        if (item.orderStatus == "UNPAID") { // 待支付
            binding.unpaidBar.visibility = View.VISIBLE

            // The countdown row is shown only when both timestamps are present; otherwise it is
            // hidden entirely.
            if (item.expireTime != null && item.currentTime != null) {
                binding.orderRemainingTime.visibility = View.VISIBLE
                // 倒计时 剩余时间
                if (item.remainTime > 0) {
                    // Ticks once per second, rewriting the text with the formatted milliseconds
                    // left.
                    countDownTimer = object : CountDownTimer(item.remainTime, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            binding.orderRemainingTime.text =
                                itemView.context.getString(
                                    StringIds.daily_shengyu_shijian, TimeUtils.timeFormation2(
                                        millisUntilFinished
                                    )
                                )
                        }

                        // Clears the text when time runs out; the status and the pay button are
                        // not changed here.
                        override fun onFinish() {
                            binding.orderRemainingTime.text = ""
                        }
                    }.apply {
                        start()
                    }
                } else {
                    binding.orderRemainingTime.text = ""
                }
            } else {
                binding.orderRemainingTime.visibility = View.GONE
            }

            binding.textOrderStatus.text =
                itemView.context.getString(StringIds.daily_for_the_payment1)
            binding.labelOrderStatusNOPay.visibility = View.GONE

            // 按钮点击事件
            binding.buttonItemMyOrderList.visibility = View.VISIBLE
            // The listener captures this item, so it must be set again on each bind to avoid
            // paying for a previously bound order.
            binding.buttonItemMyOrderList.setOnClickListener {
                onPaidButtonClick(item, this@MyOrderHolder, it)
            }
        } else { // 非待支付
            binding.unpaidBar.visibility = View.GONE

            // 标题
            binding.textOrderStatus.text =
                itemView.context.getString(StringIds.daily_payment2)

            // 标签
            binding.labelOrderStatusNOPay.apply {
                visibility = View.VISIBLE
            }
            binding.buttonItemMyOrderList.visibility = View.GONE
            binding.orderRemainingTime.visibility = View.GONE
        }

        // 金额
        binding.moneyItemMyOrderList.text =
            "$currency ${PriceFormatter.formatPrice(item.paidAmount)}"
        // Set for both branches, although the label is hidden while the order is unpaid.
        binding.labelOrderStatusNOPay.text = item.orderStatusName
    }

    /**
     * Cancelling first stops a timer from writing into a view that now shows another order.
     */
    fun recycle() {
        countDownTimer?.cancel()
        countDownTimer = null
        // The cast assumes the image view's context is an AppCompatActivity; Glide cannot start
        // work on a destroyed activity, so the clear is skipped then.
        if ((binding.photoItemMyOrderList.context as AppCompatActivity).isDestroyed) {
            return
        }
        Glide.with(binding.photoItemMyOrderList).clear(binding.photoItemMyOrderList)
    }

    private fun onPaidButtonClick(
        item: MyOrderBean,
        holder: MyOrderHolder,
        view: View
    ) {
        // The click is recorded before any check, so it is counted even when navigation is skipped
        // below.
        StatisticsHelper.recordAction(
            actionKey = "click_paid_btn",
            pageKey = "unpaid_listpage",
        )

        if (item.orderTypeLabel == "MINI_MALL_PRODUCT") {
            val containsSpace =
                item.itemNo.isNullOrEmpty() || item.courseId.isNullOrEmpty() || item.courseType == null
            // A mini-mall order without itemNo, courseId or courseType does nothing on click.
            if (containsSpace) return

            // Mini-mall orders open the status screen with orderType 1 and the course id and type
            // as extras.
            OrderStatusActivity.launch(
                context = holder.itemView.context,
                orderNo = item.orderNumber,
                orderType = 1,
                extBean = OrderExtBean(
                    courseId = item.courseId,
                    courseType = item.courseType
                )
            )
        } else {
            // All other orders go to the payment page by route, keyed by orderNumber rather than
            // orderId.
            RouteNavigator.getInstance().build("/mall/AppPayActivity")
                .withString("orderId", item.orderNumber)
                .withBoolean("isFromVideoPage", false)
                .navigation(holder.itemView.context)
        }
    }
}
