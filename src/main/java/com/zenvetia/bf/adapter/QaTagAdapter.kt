/*
 * Shows category tags and marks as selected the tag whose taskTypeId equals selectedId. Callers
 * can read selectedId but change it only through updateSelectedId. A tap forwards the tag to
 * onSkuClick and leaves the selection as it is, so the highlight moves when the caller calls
 * updateSelectedId. Both update methods redraw every row.
 */
package com.zenvetia.bf.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.bf.databinding.QaSendTagItemBinding
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuCategoryBean
import com.zenvetia.core.ui.base.BaseRecyclerAdapter

class QaTagAdapter(
    skuList: List<SkuCategoryBean>,
    selectedId: Int,
    val onSkuClick: (SkuCategoryBean) -> Unit
) : BaseRecyclerAdapter<QaTagAdapter.ViewHolder>() {

    private var skuList = skuList

    /**
     * An id that matches no tag leaves every tag unselected, and tags that share the id are all
     * highlighted.
     */
    var selectedId = selectedId
        private set

    inner class ViewHolder(
        private val binding: QaSendTagItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(entity: SkuCategoryBean) {
            binding.tvTag.text = entity.taskTypeName
            binding.tvTag.isSelected = entity.taskTypeId == selectedId
            // The listener is set on each bind, so a reused row reports the tag it shows now.
            itemView.setOnClickListener{
                onSkuClick.invoke(entity)
            }

        }
    }

    override fun getRealItemCount() = skuList.size

    override fun onCreateRealViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            QaSendTagItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindRealViewHolder(
        holder: ViewHolder?,
        position: Int
    ) {
        holder?.bind(skuList[position])
    }


    fun updateSkuList(list: List<SkuCategoryBean>) {
        skuList = list
        notifyDataSetChanged()
    }

    fun updateSelectedId(id: Int){
        // Every row is redrawn even when the id has not changed.
        selectedId = id
        notifyDataSetChanged()
    }

}
