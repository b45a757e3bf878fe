/*
 * Shows three send-type entries in one RecyclerView row: the Factory inflates the row's binding,
 * and bind fills each of the three slots with an icon and title from its matching SendTypeBean.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.bbs.databinding.ItemChooseSendThreeTypeBinding

class SendTypeViewThreeHolder(val binding: ItemChooseSendThreeTypeBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Arguments map in order to sendTypeOne, sendTypeTwo and sendTypeThree, and each call
     * overwrites every slot, so a recycled holder keeps nothing from an earlier row.
     */
    fun bind(item: SendTypeBean, itemTwo: SendTypeBean, itemThree: SendTypeBean) {
        binding.sendTypeOne.apply {
            typeShowImg.setImageResource(item.iconRes)
            typeShowText.setText(item.title)
        }

        binding.sendTypeTwo.apply {
            typeShowImg.setImageResource(itemTwo.iconRes)
            typeShowText.setText(itemTwo.title)
        }

        binding.sendTypeThree.apply {
            typeShowImg.setImageResource(itemThree.iconRes)
            typeShowText.setText(itemThree.title)
        }
    }

    companion object Factory {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself, while
         * passing parent still lets the root's layout params be built for it.
         */
        fun create(parent: ViewGroup): SendTypeViewThreeHolder {
            val binding = ItemChooseSendThreeTypeBinding.inflate(
                LayoutInflaterUtils.layoutInflater(parent),
                parent, false
            )
            return SendTypeViewThreeHolder(binding)
        }
    }
}
