/*
 * Shows the goods of an order being edited, one row per item, with picture, name, price, count,
 * optional SKU, and minus and plus buttons. The buttons leave the bean unchanged. They report the
 * product id and the proposed new count, together with an empty callback, to the
 * quantityChangeListener given to the constructor. The shown count therefore changes only when the
 * list is bound again with new data. Constructor flags choose the image source and whether the
 * prod_nums view is visible.
 */
package com.zenvetia.dailystudy.usercenter.order.adapter

import android.content.Context
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.expandTouchArea
import com.zenvetia.calligraphy.utils.firstSegment
import com.zenvetia.calligraphy.utils.setVisible
import com.zenvetia.mall.entity.GoodsItemEntity
import pricing.PriceFormatter
import res.R

class OrderShopItemAdapter(
    context: Context,
    private var quantityChangeListener: (productId: Int, quantity: Int, () -> Unit) -> Unit,
    private val showProdNums: Boolean,
    private val useHeadImg: Boolean
) : QuickWithPositionAdapter<GoodsItemEntity>(context, R.layout.item_order_shop_item) {
    private fun onReduceClick(productListBean: GoodsItemEntity, view: View) {
        // The new count is productNum minus one with no bound applied here, e.g. 1 gives 0, and
        // onAddClick does the same with plus one.
        val newCount = productListBean.productNum - 1
        quantityChangeListener.invoke(productListBean.productId, newCount) {}
    }

    private fun onAddClick(productListBean: GoodsItemEntity, view: View) {
        val newCount = productListBean.productNum + 1
        quantityChangeListener.invoke(productListBean.productId, newCount) {}
    }

    override fun convert(helper: BaseAdapterHelper, productListBean: GoodsItemEntity, position: Int) {
        // With useHeadImg only the firstSegment() result of headImg is loaded, and otherwise the
        // thumbnail is shown.
        if (useHeadImg) {
            val draweeView = helper.getView(R.id.iv_order_pic) as SimpleDraweeView
            draweeView.setImageURI(productListBean.headImg.firstSegment())
        } else {
            val draweeView = helper.getView(R.id.iv_order_pic) as SimpleDraweeView
            draweeView.setImageURI(productListBean.thumbnail)
        }
        helper.getTextView(R.id.tv_shop_name).text = productListBean.productName
        val price = PriceFormatter.formatItemPrice(productListBean.itemPrice)
        helper.getTextView(R.id.tv_shop_price).text = price
        // The count is a bare number here, without the × prefix that the status adapter uses.
        helper.getTextView(R.id.tv_shop_count).text = "${productListBean.productNum}"
        if (productListBean.skuName.isNullOrBlank()) {
            helper.getTextView(R.id.tv_order_no).visibility = View.INVISIBLE
        } else {
            helper.getTextView(R.id.tv_order_no).visibility = View.VISIBLE
            helper.getTextView(R.id.tv_order_no).text = productListBean.skuName
        }
        // Widens the tap area of the small minus and plus icons by 5 before their listeners are
        // bound. The listeners are rebound on each bind so they act on the item the row shows now.
        helper.getView<View>(R.id.iv_shop_reduce).expandTouchArea(5)
        helper.getView<View>(R.id.iv_shop_reduce).setOnClickListener {
            onReduceClick(productListBean, it)
        }
        helper.getView<View>(R.id.iv_shop_add).expandTouchArea(5)
        helper.getView<View>(R.id.iv_shop_add).setOnClickListener {
            onAddClick(productListBean, it)
        }
        // Adapter position 0 hides the divider, which works because this list holds only goods
        // rows.
        if (position == 0) {
            helper.getView<View>(R.id.view_line).visibility = View.INVISIBLE
        } else {
            helper.getView<View>(R.id.view_line).visibility = View.VISIBLE
        }
        helper.getView<View>(R.id.prod_nums).setVisible(showProdNums)
    }
}
