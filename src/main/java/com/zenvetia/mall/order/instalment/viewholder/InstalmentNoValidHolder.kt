/*
 * Renders an instalment entry that can no longer be used. It first lets the valid-entry holder
 * fill in the title, amount and validity date. It then repaints the same row with another
 * background and dimmer text colours, hides the limit view and shows the failure marker.
 */
package com.zenvetia.mall.order.instalment.viewholder

import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.utils.AndroidUtils
import app.res.DrawableIds
import app.resources3.ColorIds
import com.zenvetia.appblogic.databinding.ItemInstalmentListBinding
import com.zenvetia.mall.order.instalment.entity.InstalMentEntity

/**
 *@ClassName: InstalmentNoValidHolder
 */
open class InstalmentNoValidHolder(private val view: ViewGroup) :
    InstalmentValidHolder(view) {

    override fun bind(t: InstalMentEntity) {
        // super.bind must run first because it sets the valid background and texts; the code below
        // overrides that background, so reversing the order would leave the valid look.
        super.bind(t)
        (binding as? ItemInstalmentListBinding)?.let {
            it.root.setBackgroundResource(DrawableIds.instalment_list_no_valid_bg)
            val color_value_t30_323232 = ColorIds.color_value_t30_323232
            val color_value_t30_cccccc = ColorIds.color_value_t30_cccccc
            it.instalmentTitle.setTextColor(
                AndroidUtils.getColor(itemView.context, color_value_t30_323232)
            )
            it.instalmentInfo.setTextColor(
                AndroidUtils.getColor(itemView.context, color_value_t30_cccccc)
            )
            it.instalmentValue.setTextColor(
                AndroidUtils.getColor(itemView.context, color_value_t30_323232)
            )
            it.instalmentValidDate.setTextColor(
                AndroidUtils.getColor(itemView.context, color_value_t30_cccccc)
            )
            it.instalmentFree.setTextColor(
                AndroidUtils.getColor(itemView.context, ColorIds.color_value_t30_666666)
            )
            // The limit view is hidden and the failure view shown, so this row shows the failure
            // marker in place of the limit view.
            it.instalmentLimit.visibility= View.GONE
            it.instalmentFailure.visibility=View.VISIBLE
        }

    }


}
