/*
 * Builds a RecyclerView row from ItemInstalmentListBinding, inflated into the parent's context
 * without attaching, and fills its title, amount and validity date from an instalment entity.
 */
package com.zenvetia.mall.order.instalment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.AmountFormatter
import app.res.StringResources
import app.res2.StringIds
import app.res.DrawableIds
import com.zenvetia.appblogic.databinding.ItemInstalmentListBinding
import com.zenvetia.mall.order.instalment.entity.InstalMentEntity

/**
 *@ClassName: InstalmentValidHolder
 */
open class InstalmentValidHolder(private val parent: ViewGroup, mViewBinding: ViewBinding = ItemInstalmentListBinding.inflate(LayoutInflater.from(parent.context), parent, false)):RecyclerView.ViewHolder(mViewBinding.root) {
    /**
     * Held as the general ViewBinding type; bind only acts when it is actually an
     * ItemInstalmentListBinding.
     */
    val binding:ViewBinding=mViewBinding

    open fun bind(t: InstalMentEntity) {
        (binding as? ItemInstalmentListBinding)?.let {
            it.root.setBackgroundResource(DrawableIds.instalment_list_bg)
            it.instalmentTitle.text = itemView.context.getString(StringResources.instalment_channel_suffix, t.channelName)
            // A null loan amount is formatted as 0.0, so the row always shows a number.
            it.instalmentValue.text = AmountFormatter.formatTwoDecimalsOptional(
                t.loanAmount?.toDouble() ?: 0.0
            )
            it.instalmentValidDate.text =
                itemView.context.getString(StringIds.instalment_validity_date, t.loanValidityEndTime)
        }
    }
}
