/*
 * Binds an order-status list in which each MultiOrderBean row carries a numeric type. The
 * anonymous MultiItemTypeSupport returns that type as the view type and picks the row layout from
 * it. convert then casts the row's data to the bean that type expects and fills the views. Product
 * rows (type 4) each get a nested OrderShopStatusAdapter cached by position, while all express
 * rows (type 5) share one lazily built OrderDeliveryAdapter. The constructor's mode stays fixed
 * for the adapter's life and decides how product adapters are built and whether the price row
 * hides its delivery group.
 */
package com.zenvetia.dailystudy.usercenter.order.adapter

import android.content.Context
import android.util.ArrayMap
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.AppContextHolder
import helper.CommodityCardHelper
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.MultiItemTypeSupport
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.learn.entity.CommonStatus
import com.zenvetia.dailystudy.learn.entity.MultiOrderBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean
import pricing.PriceFormatter
import app.res2.R

/**
 * mode is only compared with 1, 2 and 3. Any other value builds product adapters with false and
 * leaves the price row's delivery group as the layout sets it.
 */
class OrderStatusAdapter(context: Context, private val mode: Int) :
    QuickWithPositionAdapter<MultiOrderBean<out CommonStatus>>(context, object :
        MultiItemTypeSupport<MultiOrderBean<out CommonStatus>> {
        /**
         * Types 4 and 5 share one layout, so both rows use its rv_list RecyclerView. Type 1 and
         * any unknown type fall back to the note layout, and convert binds nothing for them.
         */
        override fun getLayoutId(viewType: Int): Int {
            return when (viewType) {
                1 -> R.layout.item_order_detail_note
                2 -> R.layout.item_order_status_address
                3 -> R.layout.item_order_status_price
                4,
                5 -> R.layout.item_order_status_shop
                6 -> R.layout.item_order_status_info
                7 -> R.layout.item_order_status_phone
                8 -> R.layout.item_order_customer
                else -> R.layout.item_order_detail_note
            }
        }

        /**
         * The view type is the row's own type field, so a row's data must match the cast convert
         * makes for that type, or binding throws a ClassCastException.
         */
        override fun getItemViewType(position: Int, t: MultiOrderBean<out CommonStatus>): Int {
            return t.type
        }
    }) {
    // Read when a click happens, so a listener set after binding still reaches rows already on
    // screen; null makes those clicks do nothing.
    private var clickListener: (() -> Unit)? = null
    // Keyed by adapter position: the first bind at a position builds the adapter, and later binds
    // at that position reuse it with new data.
    private val shopAdapters = ArrayMap<Int, OrderShopStatusAdapter>()
    // Created on the first type-5 bind and then shared by every type-5 row.
    private val deliveryAdapter: OrderDeliveryAdapter by lazy {
        OrderDeliveryAdapter(context)
    }

    override fun convert(helper: BaseAdapterHelper, item: MultiOrderBean<out CommonStatus>, position: Int) {
        // The type comes back from the MultiItemTypeSupport above, so it equals item.type.
        val type = getItemViewType(position)
        when (type) {
            // Type 7 shows only the telephone number, placed into the daily_phone_number string;
            // the buyer name is not used here.
            7 -> {
                val addressBean = item.data as OrderStatusBean.AddressBean
                helper.getTextView(R.id.tv_buyer_name).text =
                    context.getString(R.string.daily_phone_number, addressBean.telNumber)

            }
            6 -> {
                val info = item.data as MultiOrderBean.OrderHead

                helper.getTextView(R.id.tv_shop_no).text = info.orderNo
                // A null createTime is formatted as 0 instead of being hidden, unlike the pay time
                // below.
                helper.getTextView(R.id.tv_createTime)
                    .text = TimeUtils.formatTime(info.createTime ?: 0)
                // A paidTime of 0 or null hides both the pay time and its label tv_3.
                if ((info.paidTime ?: 0L) != 0L) {
                    helper.getTextView(R.id.tv_pay_time)
                        .text = TimeUtils.formatTime(info.paidTime ?: 0)
                    helper.getTextView(R.id.tv_pay_time).visibility = View.VISIBLE
                    helper.getTextView(R.id.tv_3).visibility = View.VISIBLE
                } else {
                    helper.getTextView(R.id.tv_pay_time).visibility = View.GONE
                    helper.getTextView(R.id.tv_3).visibility = View.GONE
                }
                // Copies the order number and confirms with a toast that uses the context from
                // AppContextHolder.
                helper.getView<View>(R.id.tv_info_copy).setOnClickListener {
                    CommodityCardHelper.copyText(info.orderNo)
                    ToastUtils.showToast(AppContextHolder.getContext(), context.getString(R.string.daily_copy_sucess))
                }
            }
            2 -> {
                val addressBean = item.data as OrderStatusBean.AddressBean
                helper.getTextView(R.id.tv_buyer_name).text =
                    addressBean.userName + " " + addressBean.telNumber
                // The address parts are joined with no separator, in province, city, county,
                // detail order.
                helper.getTextView(R.id.tv_address)
                    .text = addressBean.provinceName + addressBean.cityName + addressBean.countyName + addressBean.detailInfo
            }
            4 -> {
                val shopBean = item.data as OrderStatusBean.SplitProductListBean
                val recyclerView = helper.getView(R.id.rv_list) as RecyclerView
                // one product adapter is kept per position
                if (shopAdapters[position] == null) {
                    // The second argument is true only when mode is 1 or 3.
                    shopAdapters[position] = OrderShopStatusAdapter(context, mode == 1 || mode == 3)
                }
                recyclerView.adapter = shopAdapters[position]
                shopAdapters[position]!!.setData(shopBean.productInfoList)
            }
            3 -> {
                val tail = item.data as MultiOrderBean.OrderTail
                helper.getTextView(R.id.tv_shop_price)
                    .text = "¥" + DensityUtils.formatPrice(tail.productAmount)
                helper.getTextView(R.id.tv_order_pay)
                    .text = PriceFormatter.format(tail.receivableAmount)
                // A null expressAmount leaves the freight text empty; a value such as 12.5 becomes
                // "¥" followed by DensityUtils.formatPrice(12.5).
                helper.getTextView(R.id.tv_freight).text = tail.expressAmount?.let { "¥" + DensityUtils.formatPrice(it) } ?: ""
                helper.getTextView(R.id.tv_coupons).text = "-¥" + DensityUtils.formatPrice(tail.offerAmount)
                helper.getTextView(R.id.tv_total_save).text = PriceFormatter.format(tail.totalOfferAmount)
                // This is an exact comparison, so any nonzero deduction, however small, shows the
                // score group with its amount.
                if (tail.creditDeductionAmount == 0.0) {
                    (helper.getView(R.id.gp_score) as Group).visibility = View.GONE
                } else {
                    helper.getTextView(R.id.tv_9).text =
                        "¥" + DensityUtils.formatPrice(tail.creditDeductionAmount)
                    (helper.getView(R.id.gp_score) as Group).visibility = View.VISIBLE
                }
                // For other modes the delivery group keeps whatever visibility the layout gives
                // it.
                if (mode == 1 || mode == 2 || mode == 3) {
                    helper.getView<View>(R.id.delivery_group).visibility = View.GONE
                }
            }
            5 -> {
                val expressList = item.data as OrderStatusBean.ExpressList
                val recyclerView = helper.getView(R.id.rv_list) as RecyclerView
                // Every express row binds the same adapter, so each bind replaces the data the
                // previous express row set.
                recyclerView.adapter = deliveryAdapter
                deliveryAdapter.setData(expressList.expressList)
            }
            8 -> {
                // Type 8 binds no data; the whole row forwards taps to clickListener.
                helper.getViewHolder().itemView.setOnClickListener {
                    clickListener?.invoke()
                }
            }
        }
    }

    fun setClickListener(listener: (() -> Unit)?) {
        clickListener = listener
    }

}
