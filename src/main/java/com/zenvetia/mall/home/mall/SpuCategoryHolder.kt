/*
 * Shows one product category as a block with a colour bar, a title, a more button and an inner
 * list driven by MallSpuProdAdapter. create builds the holder once and installs the adapter and
 * the spacing decoration. bind then only pushes the category into that adapter and refreshes it.
 * The more button and the inner adapter's footer both open MallCategoryActivity for the category
 * id, under different statistics action names.
 */
package com.zenvetia.mall.home.mall

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemMallSpuBinding
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.getLayoutInflater
import com.zenvetia.mall.home.mall.bean.MallCategroyBean
import app.common.AppInfoUtils.ClickTracker

/**
 * 商品分类 ViewHolder.
 */
class SpuCategoryHolder(private val binding: ItemMallSpuBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MallCategroyBean, position: Int) {
        // The bar colour cycles through the five entries of colors by position. For example,
        // position 7 gives 7 % 5 = 2, the third entry.
        binding.vColorBar.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(colors[position % colors.size])
        )

        // The listener is replaced on each bind so it always targets the category currently shown.
        binding.btnMore.setOnClickListener {
            onMoreClick(item, it)
        }

        binding.tvTitle.text = item.name

        (binding.rvProducts.adapter as? MallSpuProdAdapter)?.setCategory(item)
        (binding.rvProducts.adapter as? MallSpuProdAdapter)?.notifyDataSetChanged()
    }

    private fun onMoreClick(item: MallCategroyBean, view: View) {
        ClickTracker.ViewClick.track(view)
        StatisticsHelper.recordAction("click_btn_spulistmore", "mallhomepage", item.id.toString())
        view.context.startActivity(
            MallCategoryActivity.launcher.createIntent(view.context, item.id)
        )
    }

    companion object {
        private val colors = arrayListOf(
            "#FF9767",
            "#FFB259",
            "#FC7882",
            "#9B81F1",
            "#2BD292"
        )

        fun create(parent: ViewGroup): SpuCategoryHolder {
            val holder = SpuCategoryHolder(
                ItemMallSpuBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false
                )
            )

            // The adapter and decoration are attached here, once per holder. This lets bind cast
            // rvProducts.adapter to MallSpuProdAdapter, and rebinding does not stack decorations.
            // If the adapter were replaced, the as? cast in bind would give null and skip the
            // update.
            holder.binding.rvProducts.adapter = MallSpuProdAdapter()
            // The spacing is 10 times the screen density, in pixels; for example, a density of 3.0
            // gives 30 px.
            holder.binding.rvProducts.addItemDecoration(
                SimpleItemDecoration
                    .Builder()
                    .setOrientation(0)
                    .setSpace((DisplayUtils.getDensity() * 10).toInt())
                    .setIncludeEdge(true)
                    .build()
            )
            return holder
        }
    }
}
