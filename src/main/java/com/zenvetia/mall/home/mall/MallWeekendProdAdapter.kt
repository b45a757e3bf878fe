/*
 * Binds a flat list of MallHomeSpuBean items into WeekendProdHolder rows with no header, reading
 * them through getItem. Tapping a row tracks the click, records click_card_newlist with the
 * product id, and opens MallProductDetailActivity for that id.
 */
package com.zenvetia.mall.home.mall

import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.mall.home.mall.bean.MallHomeSpuBean
import com.zenvetia.mall.product.MallProductDetailActivity
import app.common.AppInfoUtils.ClickTracker

/**
 * 周末上新适配器.
 */
class MallWeekendProdAdapter : BaseNoHeadRecyclerAdapter<MallHomeSpuBean, WeekendProdHolder>() {

    override fun onBindViewHolder(holder: WeekendProdHolder, position: Int) {
        holder.bind(getItem(position))
        // The listener is reset on every bind because a holder can be reused for another position.
        holder.binding.root.setOnClickListener { onItemClick(position, it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WeekendProdHolder {
        return WeekendProdHolder.create(parent)
    }

    private fun onItemClick(position: Int, view: View) {
        ClickTracker.ViewClick.track(view)
        StatisticsHelper.recordAction("click_card_newlist", "mallhomepage", getItem(position).id.toString())
        view.context.startActivity(
            MallProductDetailActivity.launcher.createIntent(
                view.context,
                getItem(position).id
            )
        )
    }
}
