package com.zenvetia.calligraphy.ui.bbs.send

import androidx.recyclerview.widget.RecyclerView

/**
 * What the picked-image grid of a send screen reports: the add tile, a picture to preview, a
 * long press that starts dragging a picture, and a picture deleted (after the grid removed it).
 */
interface ImageGridListener {
    fun onAddClick()

    fun onPreviewClick(position: Int)

    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)

    fun onDelete(position: Int) {
    }
}
