/*
 * Feeds BannerV with recommended products held in one nullable list, which setProducts fills.
 * getRealCount reports that list's size. onBindItem binds a RecommendProdHolder and wires two
 * clicks. The card opens MallProductDetailActivity. The add-to-cart button records a statistics
 * action and hands the product to the addCart callback the caller supplies.
 */
package com.zenvetia.mall.home.mall

import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.banner.BannerV
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.mall.home.mall.bean.MallHomeProdBean
import com.zenvetia.mall.product.MallProductDetailActivity
import app.common.AppInfoUtils.ClickTracker

/**
 * 商城 SKU 推荐 Banner 适配器.
 */
class RecommendBannerAdapter(private val addCart: (MallHomeProdBean) -> Unit) :
    BannerV.BaseBannerAdapter<RecommendProdHolder>() {

    /**
     * Stays null until setProducts receives a non-empty list. A later null or empty list leaves
     * the earlier products in place.
     */
    private var products: List<MallHomeProdBean>? = null

    override fun getRealCount(): Int = products?.size ?: 0

    override fun onBindItem(holder: RecommendProdHolder?, position: Int) {
        // Requires products to be set. While it is null, getRealCount returns 0.
        holder?.bind(products!![position])

        holder?.binding?.root?.setOnClickListener { onItemClick(position, it) }
        holder?.binding?.btnAddCart?.setOnClickListener { onAddCartClick(position, it) }
    }

    override fun createViewHolder(
        container: ViewGroup,
        position: Int
    ): RecommendProdHolder {
        return RecommendProdHolder.create(container)
    }

    fun setProducts(list: List<MallHomeProdBean>?) {
        if (list === null || list.isEmpty()) return
        products = list
    }

    private fun onItemClick(position: Int, view: View) {
        ClickTracker.ViewClick.track(view)
        // The statistics label uses id, while the detail screen is opened with productId.
        StatisticsHelper.recordAction("click_card_hotlist", "mallhomepage", products!![position].id.toString())
        view.context.startActivity(
            MallProductDetailActivity.launcher.createIntent(
                view.context,
                products!![position].productId
            )
        )
    }

    private fun onAddCartClick(position: Int, view: View) {
        StatisticsHelper.recordAction("click_add_hotlist", "mallhomepage", products!![position].id.toString())
        addCart(products!![position])
    }
}
