/*
 * Shows two send-type entries in one RecyclerView row: the Factory inflates the row's binding, and
 * bind fills both slots with an icon and title from the given SendTypeBeans.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.bbs.databinding.ItemChooseSendTwoTypeBinding

class SendTypeViewTwoHolder(val binding: ItemChooseSendTwoTypeBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * item fills sendTypeOne and itemTwo fills sendTypeTwo, and both are overwritten on every
     * call, so a reused holder keeps no stale content.
     */
    fun bind(item: SendTypeBean, itemTwo: SendTypeBean) {
        binding.sendTypeOne.apply {
            typeShowImg.setImageResource(item.iconRes)
            typeShowText.setText(item.title)
        }

        binding.sendTypeTwo.apply {
            typeShowImg.setImageResource(itemTwo.iconRes)
            typeShowText.setText(itemTwo.title)
        }
    }

    companion object Factory {
        /**
         * attachToRoot is false since RecyclerView adds the item view itself.
         */
        fun create(parent: ViewGroup): SendTypeViewTwoHolder {
            val binding = ItemChooseSendTwoTypeBinding.inflate(
                LayoutInflaterUtils.layoutInflater(parent),
                parent, false
            )
            return SendTypeViewTwoHolder(binding)
        }
    }
}
