/*
 * Binds each CreditDetail to a row that shows its remark, its formatted creation time and a
 * signed, coloured amount. Row taps go to the base adapter's listener with the row position. Each
 * view holder inflates its own row binding from the parent it is given.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemCreditDtailBinding
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import app.common.TimeUtils2

class CreditDetailAdapter : BaseNoHeadRecyclerAdapter<CreditDetail, CreditDetailAdapter.VH>() {
    class VH (
        private var parent: ViewGroup,
        private val mViewBinding: ItemCreditDtailBinding = ItemCreditDtailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(mViewBinding.root) {
        fun bind(entity: CreditDetail) {
            mViewBinding.remarkText.text = entity.remark
            mViewBinding.timeText.text = TimeUtils2.formatTime(entity.createTime)
            // Type 1 is shown as a gain with a plus sign, and every other type, including null,
            // gets a minus sign. For example, amount "20" shows +20 for type 1 and -20 for type 2.
            mViewBinding.amountText.text = if (entity.type == 1) {
                "+${entity.amount}"
            } else {
                "-${entity.amount}"
            }
            // The same type test picks the colour: the neutral colour for type 1 and the red one
            // for everything else.
            mViewBinding.amountText.setTextColor(
                if (entity.type == 1) Color.parseColor("#333333") else Color.parseColor(
                    "#FA5050"
                )
            )
        }
    }

    /**
     * This does nothing when no listener has been set on the base adapter.
     */
    private fun onItemClicked(position: Int, view: View) {
        listener?.onItemClick(view, position)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
        // Each bind sets a fresh listener, which replaces the one on a recycled view and reports
        // the position passed to this bind.
        holder.itemView.setOnClickListener { view ->
            onItemClicked(position, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = VH(parent)
}
