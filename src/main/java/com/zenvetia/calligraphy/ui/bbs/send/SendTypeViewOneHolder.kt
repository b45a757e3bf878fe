/*
 * Holds one send-type option row and fills its icon and title from the resource ids in a
 * SendTypeBean.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.module.bbs.databinding.ItemChooseSendOneTypeBinding

class SendTypeViewOneHolder(val binding: ItemChooseSendOneTypeBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SendTypeBean) {
        binding.typeShowImg.setImageResource(item.iconRes)
        binding.typeShowText.setText(item.title)
    }

    companion object Factory {
        /**
         * Inflates with attachToRoot set to false, so that RecyclerView adds the view to the
         * parent itself.
         */
        fun create(parent: ViewGroup): SendTypeViewOneHolder {
            val binding = ItemChooseSendOneTypeBinding
                .inflate(parent.getLayoutInflate(), parent, false)
            return SendTypeViewOneHolder(binding)
        }
    }
}
