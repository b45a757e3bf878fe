/*
 * Fills one video row with the formatted play count, the duration and the title. A null play count
 * is shown as 0.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import androidx.recyclerview.widget.RecyclerView

import com.zenvetia.appblogic.databinding.ItemMallMoreDetailBinding
import com.zenvetia.dailystudy.usercenter.entity.MallLiCaiVideoBean

import res.R

class MallMoreViewHolder(private val binding: ItemMallMoreDetailBinding)
    : RecyclerView.ViewHolder(binding.root)
{
    fun bind(item: MallLiCaiVideoBean){
        binding.tvCount.text = binding.root.context.getString(R.string.al_play_count, item.playCount?:0)
        // The duration string is shown exactly as the item holds it.
        binding.tvTime.text = item.playDuration
        binding.tvTitle.text = item.title
    }
}
