/*
 * A read-only form of the editable goods list: it shows each item's picture, name, price, ×count
 * and optional SKU, with no quantity buttons or listeners. useHeadImg chooses between the first
 * segment of headImg and the thumbnail, and the row at position 0 hides its divider.
 */
package com.zenvetia.dailystudy.usercenter.order.adapter

import android.content.Context
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.firstSegment
import com.zenvetia.mall.entity.GoodsItemEntity
import pricing.PriceFormatter
import res.R

class OrderShopStatusAdapter(context: Context, private val useHeadImg: Boolean):
    QuickWithPositionAdapter<GoodsItemEntity>(context, R.layout.item_order_shop_status_item) {

    override fun convert(helper: BaseAdapterHelper, productListBean: GoodsItemEntity, position: Int) {
        // The image source is fixed for each adapter instance, so every row of one list reads the
        // same field.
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
        // The count is prefixed with ×, e.g. productNum 3 shows ×3.
        helper.getTextView(R.id.tv_shop_count).text = "×${productListBean.productNum}"
        // A null or blank skuName hides the SKU line but keeps its space as INVISIBLE, and a
        // present SKU is shown in the same view.
        if (productListBean.skuName.isNullOrBlank()) {
            helper.getTextView(R.id.tv_order_no).visibility = View.INVISIBLE
        } else {
            helper.getTextView(R.id.tv_order_no).visibility = View.VISIBLE
            helper.getTextView(R.id.tv_order_no).text = productListBean.skuName
        }
        if (position == 0) {
            helper.getView<View>(R.id.view_line).visibility = View.INVISIBLE
        } else {
            helper.getView<View>(R.id.view_line).visibility = View.VISIBLE
        }
    }
}
