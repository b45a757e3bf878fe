/*
 * Inflates and binds a title row for the fund list. It sets the title text and picks one of two
 * background drawables depending on whether the row is the first.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.fund

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemFundTitleBinding

class FundTitleItemHolder constructor(
    private var parent: ViewGroup,
    private var mViewBinding: ItemFundTitleBinding = ItemFundTitleBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(mViewBinding.root) {

    fun bindTitle(title: String, isFirst: Boolean) {
        mViewBinding.column1.text = title
        // Both branches assign a background, so a recycled holder never keeps the previous row's
        // first-item look.
        if (isFirst) {
            mViewBinding.root.background =
                itemView.resources.getDrawable(com.zenvetia.appblogic.R.drawable.fund_first_item_bg)
        } else {
            mViewBinding.root.background =
                itemView.resources.getDrawable(com.zenvetia.appblogic.R.drawable.fund_first_item_bg_normal)
        }

    }
}
