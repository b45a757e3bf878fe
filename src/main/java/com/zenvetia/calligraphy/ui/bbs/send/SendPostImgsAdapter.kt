/*
 * Shows the chosen images as a grid of image tiles, followed by one add tile while fewer than
 * maxCount images exist. Tiles can be deleted and reordered by drag. originList holds the images,
 * in display order. Taps, long presses and deletes go to the ImageGridListener given to
 * setImageGridListener. onMove reorders originList in place when called through
 * ItemTouchCallBack.ItemTouchListener.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerViewAdapter
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.send.holder.AddImageHolder
import com.zenvetia.calligraphy.ui.bbs.send.holder.ImageHolder
import com.zenvetia.module.bbs.databinding.ItemSendPostImgAddBinding
import com.zenvetia.module.bbs.databinding.ItemSendPostImgBinding
import java.util.Collections

class SendPostImgsAdapter(maxCount: Int = MAX_IMAGE_COUNT, private val showDelete: Boolean = false) :
    BaseNoHeadRecyclerViewAdapter<ImageBean>(), ItemTouchCallBack.ItemTouchListener {

    /**
     * Upper bound on image tiles. Changing it does not refresh the grid by itself.
     */
    var maxCount: Int = maxCount
    private var gridListener: ImageGridListener? = null

    /**
     * With maxCount 6, four images give five positions, with the add tile at 4. Six images give
     * six positions and no add tile. Images beyond maxCount are not shown.
     */
    override fun getItemCount(): Int {
        return if (originList.size < maxCount) {
            originList.size + 1
        } else {
            maxCount
        }
    }

    /**
     * Type 0 is an image tile and type 1 is the add tile. onCreateViewHolder maps these types to
     * their holders.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < originList.size) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder as ImageHolder).let {
                it.bind(getItem(position))
                // The position is read at tap time rather than bind time, so it stays right after
                // moves that shift tiles without rebinding them.
                holder.itemView.setOnClickListener { _ ->
                    val itemPosition = it.absoluteAdapterPosition
                    gridListener?.onPreviewClick(itemPosition)
                }
                // Returning true consumes the long press, so the same gesture does not also fire
                // the tap listener.
                holder.itemView.setOnLongClickListener {
                    gridListener?.onStartDrag(holder)
                    true
                }
                val delete = it.binding.imgDelete
                delete.visibility = if (showDelete) View.VISIBLE else View.GONE
                delete.setOnClickListener {
                    val pos = holder.absoluteAdapterPosition
                    // A tile already being removed has no position: a second tap deletes nothing.
                    if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                    originList.removeAt(pos)
                    notifyItemRemoved(pos)
                    // Removing one image from a full set brings the add tile back. For example,
                    // with maxCount 6, deleting one of 6 images leaves 5, so the add tile must be
                    // announced as inserted at index 5.
                    if (originList.size == maxCount - 1) notifyItemInserted(originList.size)
                    notifyItemRangeChanged(pos, originList.size - 1)
                    gridListener?.onDelete(pos)
                }
            }
        } else {
            holder.itemView.setOnClickListener {
                gridListener?.onAddClick()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = ItemSendPostImgAddBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AddImageHolder(binding)
            }
            else -> {
                val binding = ItemSendPostImgBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ImageHolder(binding)
            }
        }
    }

    // 交换数据的操作在方法体中完成
    override fun onMove(from: Int, to: Int): Boolean {
        // Index originList.size is the add tile. A drag onto it is refused, so the add tile always
        // stays after the images.
        if (to == originList.size) {
            return false
        }
        // Adjacent swaps move the dragged image one slot at a time. From 1 to 3, this swaps (1,2)
        // and then (2,3), leaving the image at 3 and shifting the two images it passed down by
        // one.
        if (from < to) {
            for (i in from until to) {
                Collections.swap(originList, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(originList, i, i - 1)
            }
        }
        notifyItemMoved(from, to)
        return true
    }

    override fun onItemSwiped(position: Int) {
        TODO("Not yet implemented")
    }

    fun setImageGridListener(listener: ImageGridListener?) {
        this.gridListener = listener
    }

    companion object {
        private const val MAX_IMAGE_COUNT = 6
    }
}
