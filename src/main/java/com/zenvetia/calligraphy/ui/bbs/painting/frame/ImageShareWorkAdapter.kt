/*
 * Lists ShareCourseInfoBean items in a RecyclerView with at most one selected row, where
 * selectedPosition is -1 when nothing is selected. Items that are already submitted or whose live
 * start lies in the future get the disabled view type and holder, and those skip the check box and
 * click handling. getSelectedPendingPosition reports the selection only when the selected item's
 * submitStatus is 0.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.ui.bbs.painting.frame.bean.ShareCourseInfoBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.module.bbs.databinding.ItemImageShareworkBinding

class ImageShareWorkAdapter : BaseNoHeadRecyclerAdapter<ShareCourseInfoBean, ShareCourseViewHolder>() {
    private var selectedPosition: Int = -1
    fun getSelectedPendingPosition():Int{
        // For example, selection 2 with submitStatus 0 returns 2, while submitStatus 1 or any
        // other value returns -1.
        return if(selectedPosition>-1 && getItem(selectedPosition).submitStatus == 0){
            selectedPosition
        }else{
            -1
        }
    }
    
    override fun onBindViewHolder(holder: ShareCourseViewHolder, position: Int) {
        holder.bind(getItem(position))
        // disabled items are not selectable
        if(holder is ShareCourseDisableViewHolder){
            return
        }
        holder.binding.shareworkCheck.isChecked = position == selectedPosition
        holder.binding.root.setOnClickListener {
            // The position is read when the click happens rather than taken from the bind-time
            // position, so it stays right after items move.
            val adapterPosition = holder.adapterPosition
            AndroidUtils.hideKeyboard(it)
            // Both the new and the old rows are redrawn so that only one check box stays checked.
            if (selectedPosition != adapterPosition) {
                val oldSelected = selectedPosition
                selectedPosition = adapterPosition
                notifyItemChanged(selectedPosition)
                notifyItemChanged(oldSelected)
            }
            // The listener is called on every click, including a repeated click on the row that is
            // already selected.
            listener?.onItemClick(adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareCourseViewHolder {
        val view = ItemImageShareworkBinding.inflate(
            parent.getLayoutInflate(),
            parent,
            false
        )
        
        return if(viewType == disabledViewType) ShareCourseDisableViewHolder(view)
        else ShareCourseViewHolder(view)
    }
    
    private var normalViewType = 0
    private val disabledViewType = 1

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null liveStartTime counts as 0, so such an item is disabled only when submitStatus is
        // 1.
        return if(item.submitStatus == 1 || (item.liveStartTime ?: 0L) > System.currentTimeMillis()){
            disabledViewType
        }else{
            normalViewType
        }
    }
}
