/*
 * Binds an order detail list whose rows come in several kinds: each entity's type picks both the
 * row layout and the branch of convert that fills it. The branches cover address, shop delivery,
 * price summary, order note and phone rows. orderMode controls what is shown: modes 1, 2 and 3
 * collapse the address, note and phone rows and hide the delivery groups. Shop rows hold nested
 * OrderShopItemAdapter instances cached by position, and their quantity changes are passed to the
 * host. Taps go to address, coupon and score callbacks, and note and phone edits are written back
 * into the bound beans by text watchers.
 */
package com.zenvetia.dailystudy.usercenter.order.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.MultiItemTypeSupport
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.expandTouchArea
import com.zenvetia.dailystudy.learn.entity.CommonStatus
import com.zenvetia.dailystudy.learn.entity.MultiOrderBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean
import price.formatAmount
import pricing.formatPrice
import res.R

/**
 * orderMode is fixed for the adapter's lifetime, so every row is bound under the same mode.
 */
class OrderDetailAdapter(
        context: Context,
        private val orderMode: Int
) : QuickWithPositionAdapter<MultiOrderBean<out CommonStatus>>(
        context,
        object : MultiItemTypeSupport<MultiOrderBean<out CommonStatus>> {
            /**
             * Any type without its own case, 1 included, falls back to the note layout; for
             * example, a type of 5 inflates item_order_detail_note.
             */
            override fun getLayoutId(viewType: Int): Int {
                return when (viewType) {
                    2 -> R.layout.item_order_detail_address
                    4 -> R.layout.item_order_detail_shop
                    7 -> R.layout.item_order_detail_phone
                    3 -> R.layout.item_order_detail_price
                    1 -> R.layout.item_order_detail_note
                    else -> R.layout.item_order_detail_note
                }
            }

            /**
             * The entity's own type is the view type, so the same number picks the layout here and
             * the branch in convert.
             */
            override fun getItemViewType(position: Int, entity: MultiOrderBean<out CommonStatus>): Int {
                return entity.type
            }
        }
) {

    // All four callbacks stay null until their setters run. Calls go through ?.invoke, so a tap
    // before that does nothing.
    private var addressClickListener: (() -> Unit)? = null;
    private var couponClickListener: (() -> Unit)? = null;
    private var scoreClickListener: (() -> Unit)? = null;
    // Called with a product id and its new quantity from a nested shop adapter.
    private var quantityListener: ((productId: Int, quantity: Int) -> Unit)? = null;

    // shop item adapters, keyed by list position
    private val shopAdapters = ArrayMap<Int, OrderShopItemAdapter>();

    override fun convert(holder: BaseAdapterHelper, entity: MultiOrderBean<out CommonStatus>, position: Int) {
        when (getItemViewType(position)) {
            2 -> { // address
                // In modes 1 to 3 the row is set to GONE and binding stops before the bean is
                // read.
                if (orderMode == 1
                        || orderMode == 2
                        || orderMode == 3) {
                    holder.itemView.visibility = View.GONE
                    return
                }
                val data = entity.data as OrderStatusBean.AddressBean;
                // A null id means there is no saved address, so only the placeholder text shows.
                // Both states send taps to the same address callback.
                if (data.id == null) {
                    holder.getTextView(R.id.tv_no_address).visibility = View.VISIBLE
                    holder.getTextView(R.id.tv_buyer_name).visibility = View.GONE
                    holder.getTextView(R.id.tv_address).visibility = View.GONE
                    holder.itemView.setOnClickListener { onEmptyAddressClick(it) }
                } else {
                    holder.itemView.setOnClickListener { onAddressClick(it);}
                    holder.getTextView(R.id.tv_no_address).visibility = View.GONE
                    holder.getTextView(R.id.tv_buyer_name).visibility = View.VISIBLE
                    holder.getTextView(R.id.tv_address).visibility = View.VISIBLE

                    // Name and phone are joined by one space, and the address parts are joined the
                    // same way in province, city, county, detail order.
                    holder.getTextView(R.id.tv_buyer_name).text = "${data.userName} ${data.telNumber}"
                    holder.getTextView(R.id.tv_address).text = "${data.provinceName} ${data.cityName} ${data.countyName} ${data.detailInfo}"
                }
            }
            4 -> { // shop delivery
                if (orderMode == 1
                        || orderMode == 2
                        || orderMode == 3) {
                    // This hides only the delivery group. Prices and the product list below are
                    // still bound in these modes.
                    holder.getView<View>(R.id.shop_delivery_group).visibility = View.GONE
                }
                val data = entity.data as OrderStatusBean.SplitProductListBean;
                holder.getTextView(R.id.tv_shop_price).text = "¥${data.listAmount?.formatPrice()}";
                holder.getTextView(R.id.tv_freight).text = "¥${data.expressFee?.formatPrice()}";

                var rvDelivery = holder.getView<RecyclerView>(R.id.rv_list);
                // True only when orderMode is none of 1, 2, 3 or 5; for example, mode 4 gives true
                // and mode 5 gives false.
                var isExchangeMode = orderMode != 1
                        && orderMode != 2
                        && orderMode != 3
                        && orderMode != 5;
                // A nested adapter is built once per list position and reused on later binds, so
                // the same instance keeps serving that position.
                var shopAdapter = shopAdapters[position];
                if (shopAdapter == null) {
                    // On a quantity change, the row at position 3 is notified with the
                    // "updatePrice" payload, then the current quantity listener is looked up and
                    // called. Because the lookup happens at call time, a listener set after this
                    // adapter exists is still reached.
                    shopAdapter = OrderShopItemAdapter(context,
                            { productId, quantity, errBlock ->
                                // 修改商品价格
                                notifyItemChanged(3, "updatePrice")
                                getQuantityListener()?.invoke(productId, quantity)
                            },
                            isExchangeMode,
                            orderMode == 3 || orderMode == 1)
                    shopAdapters.put(position, shopAdapter);
                }
                rvDelivery.adapter = shopAdapter
                // The map entry exists here because it was either found or just put above. The
                // product list is pushed again on every bind.
                shopAdapters[position]!!.setData(data.productInfoList);
            }
            3 -> { // price summary
                val data = entity.data as MultiOrderBean.OrderTail;
                holder.getTextView(R.id.tv_shop_price).text = "¥${data.productAmount.formatPrice()}";
                holder.getTextView(R.id.tv_order_pay).text = data.receivableAmount.formatAmount()
                holder.getTextView(R.id.tv_freight).text = "¥${data.expressAmount?.formatPrice()}";
                // The "not used" string shows only when a coupon exists and the offer is below
                // 0.01. For example, haveCoupon true with offerAmount 0.0 gives the string, while
                // haveCoupon false with 0.0 gives the minus-amount text.
                holder.getTextView(R.id.tv_coupons).text = if (data.haveCoupon && data.offerAmount < 0.01) context.getString(R.string.daily_no_use) else "-¥${data.offerAmount.formatPrice()}"
                holder.getTextView(R.id.tv_9).text = "¥${data.creditDeductionAmount.formatPrice()}"
                holder.getTextView(R.id.tv_total_save).text = data.totalOfferAmount?.formatAmount();

                // Only an explicit false hides the score group, so a null canUseCredit leaves it
                // visible.
                if (data.canUseCredit == false) { //不可使用积分
                    holder.getView<Group>(R.id.gp_score).visibility = View.GONE
                } else {
                    holder.getView<Group>(R.id.gp_score).visibility = View.VISIBLE
                    // The score label, the credit amount and the icon all lead to the same score
                    // callback.
                    holder.getView<View>(R.id.tv_8).setOnClickListener { onScoreTextClick(it) }
                    holder.getView<View>(R.id.tv_9).setOnClickListener { onCreditTextClick(it) }
                    holder.getView<View>(R.id.iv_2).expandTouchArea(20)
                    holder.getView<View>(R.id.iv_2).setOnClickListener { onScoreIconClick(it) }
                }


                // The coupon label, amount and icon all lead to the coupon callback. These
                // listeners are set in every mode, even when the group is hidden below.
                holder.getView<View>(R.id.tv_3).setOnClickListener { onCouponSectionClick(it) }
                holder.getView<View>(R.id.tv_coupons).setOnClickListener { onCouponTextClick(it) }
                holder.getView<View>(R.id.iv_coupons).expandTouchArea(20)
                holder.getView<View>(R.id.iv_coupons).setOnClickListener { onCouponIconClick(it) }


                // The coupon group is hidden only in modes 2 and 3, so mode 1 keeps coupons but
                // loses the delivery group.
                if (orderMode == 2 || orderMode == 3) {
                    holder.getView<View>(R.id.coupon_group).visibility = View.GONE
                }
                if (orderMode == 1
                        || orderMode == 2
                        || orderMode == 3) {
                    holder.getView<View>(R.id.delivery_group).visibility = View.GONE
                }
            }
            1 -> { // order note
                if (orderMode == 1
                        || orderMode == 2
                        || orderMode == 3) {
                    holder.itemView.visibility = View.GONE
                    return
                }
                val data = entity.data as MultiOrderBean.OrderTail;
                // Edits in this field are copied into the bean's orderRemark on every change.
                bindWatchedText(holder.getView<TextView>(R.id.et_order_note), data.orderRemark, NoteTextWatcher(data))
            }
            7 -> { // phone
                if (orderMode == 1
                        || orderMode == 2
                        || orderMode == 3) {
                    holder.itemView.visibility = View.GONE
                    return
                }
                val data = entity.data as OrderStatusBean.AddressBean;
                // Edits are copied into this row's telNumber, so the bean always holds the latest
                // typed value.
                bindWatchedText(holder.getView<EditText>(R.id.et_order_phone), data.telNumber, PhoneTextWatcher(data))
            }
        }
    }

    // Non-empty payloads, such as the "updatePrice" one sent from shop rows, skip the full bind.
    // Only an empty payload list falls through to the two-argument bind.
    override fun onBindViewHolder(holder: BaseAdapterHelper, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            var data = getItem(position)
            holder.getTextView(R.id.tv_buyer_name)
        } else {
            onBindViewHolder(holder, position);
        }
    }


    // Only afterTextChanged acts: it overwrites orderRemark with the whole current text each time.
    private class NoteTextWatcher(var data: MultiOrderBean.OrderTail) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            data.orderRemark = s.toString()
        }
    }

    // Same pattern as the note watcher, but the text goes into the address bean's telNumber.
    private class PhoneTextWatcher(var data: OrderStatusBean.AddressBean) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            data.telNumber = s.toString()
        }
    }

    // Detaches the watcher from the previous bind before filling the field, then attaches the new one.
    private fun bindWatchedText(view: TextView, text: CharSequence?, watcher: TextWatcher) {
        (view.getTag(view.id) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
        // setText runs while no watcher is attached, so filling the field does not write back into
        // any bean. If the old watcher were still attached, it would copy this row's text into the
        // bean from the view's previous bind.
        view.setText(text)
        view.addTextChangedListener(watcher)
        // Storing the watcher under the view's own id lets the next bind of this recycled view
        // find and remove it.
        view.setTag(view.id, watcher)
    }

    // Taps on the empty placeholder and on a filled address lead to the same callback.
    private fun onEmptyAddressClick(v: View) {
        addressClickListener?.invoke();
    }

    private fun onAddressClick(v: View) {
        addressClickListener?.invoke();
    }

    private fun onScoreTextClick(v: View) {
        scoreClickListener?.invoke();
    }

    private fun onCreditTextClick(v: View) {
        scoreClickListener?.invoke();
    }

    private fun onScoreIconClick(v: View) {
        scoreClickListener?.invoke();
    }

    private fun onCouponSectionClick(v: View) {
        couponClickListener?.invoke();
    }

    private fun onCouponTextClick(v: View) {
        couponClickListener?.invoke();
    }

    private fun onCouponIconClick(v: View) {
        couponClickListener?.invoke();
    }

    // Each setter replaces the previous callback, and passing null turns it off.
    fun setAddressClickListener(listener: (() -> Unit)?) {
        this.addressClickListener = listener;
    }

    fun setQuantityListener(listener: ((productId: Int, quantity: Int) -> Unit)?) {
        this.quantityListener = listener;
    }

    fun setCouponClickListener(listener: (() -> Unit)?) {
        this.couponClickListener = listener;
    }

    fun setScoreClickListener(listener: (() -> Unit)?) {
        this.scoreClickListener = listener;
    }

    // Read by the nested shop adapters' quantity callback at the moment a quantity changes.
    fun getQuantityListener(): ((productId: Int, quantity: Int) -> Unit)? {
        return quantityListener;
    }

}
