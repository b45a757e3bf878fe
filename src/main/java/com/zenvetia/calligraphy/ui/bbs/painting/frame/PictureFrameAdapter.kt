/*
 * A RecyclerView adapter that lists PicBeanList frames and highlights one selected row.
 * onBindViewHolder gives the selected row a 2 dp border in the highlight color and every other row
 * a 1 dp neutral border. It also routes row clicks to onItemClicked, which reports the click to
 * the listener and then moves the highlight by refreshing the old and new rows. selectedPosition
 * starts at -1, meaning no row is selected.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import animator.ShakingAnimator
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.DensityUtils

class PictureFrameAdapter: BaseNoHeadRecyclerAdapter<PicBeanList, PictureFrameHolder>() {

    private var selectedPosition: Int = -1


    override fun onBindViewHolder(holder: PictureFrameHolder, position: Int) {
        holder.bind(getItem(position))
        if (selectedPosition==position) {
            val selectedColor = Color.parseColor("#FF9336")
            val shakingAnimator = ShakingAnimator.ofRadius(DensityUtils.dpToPx(holder.parent.context, 3f))
            shakingAnimator.setBorder(selectedColor,DensityUtils.dpToPx(holder.parent.context, 2f))
            shakingAnimator.setPadding(DensityUtils.dpToPx(holder.parent.context, 3f))
            holder.binding.pictureFrame.hierarchy.roundingParams = shakingAnimator
        } else {
            val selectedColor = Color.parseColor("#F0F0F0")
            val shakingAnimator = ShakingAnimator.ofRadius(DensityUtils.dpToPx(holder.parent.context, 3f))
            shakingAnimator.setBorder(selectedColor,DensityUtils.dpToPx(holder.parent.context, 1f))
            shakingAnimator.setPadding(DensityUtils.dpToPx(holder.parent.context, 3f))
            holder.binding.pictureFrame.hierarchy.roundingParams = shakingAnimator
        }
        holder.itemView.setOnClickListener {
            // Passes the bind-time position to the listener, while onItemClicked takes the
            // highlight position from holder.adapterPosition.
            onItemClicked(position, holder, it)
        }
    }

    private fun onItemClicked(
        position: Int,
        holder: PictureFrameHolder,
        v: View
    ) {
        listener?.onItemClick(v, position)
        val selected = holder.adapterPosition
        // The -1 guard skips the refresh when no row was highlighted before.
        if (selectedPosition > -1) {
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = selected
        notifyItemChanged(selected)
    }

    /**
     * Only sets the field and triggers no refresh, so the highlight appears when rows are next
     * bound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureFrameHolder {
        return PictureFrameHolder(parent)
    }

}
