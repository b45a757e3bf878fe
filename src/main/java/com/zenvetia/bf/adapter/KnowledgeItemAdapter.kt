/*
 * Lists knowledge points by sequence number and name, and marks one selected row with a selected
 * state and a playing animation. The selection is a row index kept in the adapter.
 * setSelectedPosition and updateKnowledgeList each redraw every row. A tap on an unselected row
 * only reports its entity to the caller, so the highlight moves only when setSelectedPosition is
 * called.
 */
package com.zenvetia.bf.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.bf.databinding.LiveKnowledgeItemBinding
import com.zenvetia.bf.entity.LiveKnowledgeEntity
import com.zenvetia.core.ui.base.BaseRecyclerAdapter

class KnowledgeItemAdapter(
    knowledgeList: List<LiveKnowledgeEntity>,
    private val onItemClick: (LiveKnowledgeEntity) -> Unit
) : BaseRecyclerAdapter<KnowledgeItemAdapter.ViewHolder>() {

    /**
     * -1 matches no row, so no row starts out selected.
     */
    private var selectedPosition = -1
    private var knowledgeList = knowledgeList

    inner class ViewHolder(
        private val binding: LiveKnowledgeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(entity: LiveKnowledgeEntity, position: Int) {
            // 设置序号
            binding.orderText.text = "${entity.seq}."

            // 设置知识点信息
            binding.knowledgeText.text = entity.knowledgePointName
            // The texts and the animation use the same comparison: with selectedPosition 2, only
            // the third row is highlighted.
            binding.orderText.isSelected = position == selectedPosition
            binding.knowledgeText.isSelected = position == selectedPosition
            if (position == selectedPosition){
                binding.liveAnim.visibility = View.VISIBLE
                // The animation is started 100 ms later through the view's queue. The else branch
                // uses INVISIBLE, which keeps the view's layout space.
                binding.liveAnim.postDelayed({ binding.liveAnim.playAnimation() }, 100)
            }else{
                binding.liveAnim.visibility = View.INVISIBLE
            }
        }
    }

    override fun getRealItemCount() = knowledgeList.size

    override fun onCreateRealViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            LiveKnowledgeItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindRealViewHolder(
        holder: ViewHolder?,
        position: Int
    ) {
        holder?.bind(knowledgeList[position],position)
        holder?.itemView?.setOnClickListener {
            // A tap on the row that is already selected does nothing.
            if (position != selectedPosition){
                onItemClick.invoke(knowledgeList[position])
            }
        }
    }

    fun setSelectedPosition(position: Int){
        // Selecting the same position again skips the full redraw.
        if (position != selectedPosition) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    fun updateKnowledgeList(list: List<LiveKnowledgeEntity>) {
        // The selected index is kept when the list is replaced, so it then points at the same
        // position in the new list.
        knowledgeList = list
        notifyDataSetChanged()
    }

}
