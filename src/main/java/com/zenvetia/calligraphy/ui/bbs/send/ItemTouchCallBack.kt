package com.zenvetia.calligraphy.ui.bbs.send

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Reordering a grid or list by drag: a drag that the screen starts (startDrag) moves an item in any
 * direction, and each step asks the adapter to move it (the adapter may refuse). Items are not
 * swiped away.
 */
class ItemTouchCallBack private constructor(
    private val move: (Int, Int) -> Boolean,
    private val swiped: (Int) -> Unit
) : ItemTouchHelper.Callback() {

    /** The post images' adapter. */
    interface ItemTouchListener {
        fun onMove(from: Int, to: Int): Boolean
        fun onItemSwiped(position: Int)
    }

    /** The tool list's adapter. */
    interface ItemMoveListener {
        fun onMove(fromPosition: Int, toPosition: Int): Boolean
        fun onSwiped(position: Int)
    }

    constructor(listener: ItemTouchListener) : this(listener::onMove, listener::onItemSwiped)

    constructor(listener: ItemMoveListener) : this(listener::onMove, listener::onSwiped)

    override fun isLongPressDragEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean = move(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = swiped(viewHolder.bindingAdapterPosition)
}
