/*
 * Reuses the select card's layout and bind logic, then swaps in unselected backgrounds for the
 * card and the title.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.viewholder

import android.content.Context
import android.view.LayoutInflater
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipProd
import com.zenvetia.module.dailylogic.databinding.ItemVipProdSelectBinding
import app.res2.DrawableIds

class VipProdUnselectHolder(mbinding: ItemVipProdSelectBinding) :
    VipProdSelectHolder(mbinding) {
    override fun bind(item: VipProd) {
        // The base bind only sets text, so these background calls override nothing it did.
        super.bind(item)
        binding.layoutProd.setBackgroundResource(DrawableIds.vip_prod_bg_unselect)
        binding.tvVipName.setBackgroundResource(DrawableIds.vip_prod_title_unselect)
    }

    companion object Factory {
        /**
         * Inflating the same binding as the select holder keeps both card kinds on one layout.
         */
        fun createFromContext(context: Context): VipProdUnselectHolder {
            return VipProdUnselectHolder(
                ItemVipProdSelectBinding.inflate(LayoutInflater.from(context))
            )
        }
    }
}
