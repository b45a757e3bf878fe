/*
 * Binds a category's products into SpuProdHolder rows and adds a footer that opens the full
 * category. SpuCategoryHolder calls setCategory. That call feeds HFRecyclerViewAdapter through
 * setList, then either setFooter or removeFooter. The bind and click handlers read items back
 * through getItem. Tapping a row records click_card_spulist with the product id and opens
 * MallProductDetailActivity. Tapping the footer records click_card_spulistmore with the category
 * id and opens MallCategoryActivity.
 */
package com.zenvetia.mall.home.mall

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.HFRecyclerViewAdapter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.mall.home.mall.bean.MallCategroyBean
import com.zenvetia.mall.home.mall.bean.MallHomeSpuBean
import com.zenvetia.mall.product.MallProductDetailActivity
import app.common.AppInfoUtils.ClickTracker

class MallSpuProdAdapter : HFRecyclerViewAdapter<MallHomeSpuBean, SpuProdHolder>() {

    override fun onBindItemViewHolder(holder: SpuProdHolder, position: Int) {
        holder.bind(getItem(position))
        // The lambda keeps the position given to this bind and passes it to getItem when tapped,
        // so the product is looked up at click time.
        holder.binding.root.setOnClickListener { onItemClick(position, it) }
    }

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpuProdHolder {
        return SpuProdHolder.create(parent)
    }

    private fun onItemClick(position: Int, view: View) {
        ClickTracker.ViewClick.track(view)
        StatisticsHelper.recordAction("click_card_spulist", "mallhomepage", getItem(position).id.toString())
        view.context.startActivity(
            MallProductDetailActivity.launcher.createIntent(
                view.context,
                getItem(position).id
            )
        )
    }

    fun setCategory(item: MallCategroyBean) {
        // Shows at most six products; the "more" footer appears when there are more than three.
        super.setList(
            if ((item.spuList?.size ?: 0) > 6)
                item.spuList!!.subList(0, 6)
            else
                item.spuList
        )
        // With eight products, the first six are listed and a footer is set. With three products,
        // all three are listed and the footer is removed. A null spuList counts as zero, so null
        // goes to setList and the footer is removed.
        if ((item.spuList?.size ?: 0) > 3) {
            setFooter(FooterFactory(item))
        } else {
            removeFooter()
        }
    }

    /**
     * Footer factory passed to setFooter. It keeps the category from its setCategory call, and
     * invoke inflates the footer and wires its click to that category's id.
     */
    private class FooterFactory(val item: MallCategroyBean) :
        (ViewGroup) -> RecyclerView.ViewHolder {

        override fun invoke(viewGroup: ViewGroup): RecyclerView.ViewHolder {
            return SpuProdFooterHolder.create(viewGroup).apply {
                binding.root.setOnClickListener { onMoreClick(item, it) }
            }
        }

        private fun onMoreClick(item: MallCategroyBean, view: View) {
            ClickTracker.ViewClick.track(view)
            StatisticsHelper.recordAction("click_card_spulistmore", "mallhomepage", item.id.toString())
            view.context.startActivity(
                MallCategoryActivity.launcher.createIntent(view.context, item.id)
            )
        }
    }
}
