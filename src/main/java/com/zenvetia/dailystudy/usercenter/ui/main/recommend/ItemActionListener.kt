package com.zenvetia.dailystudy.usercenter.ui.main.recommend

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * What a tool cell hands on: a tap on its badge that removes the tool at pos (onItemClick), one
 * that adds it, with the icon's place on screen (onItemAction), and a long press that may start a
 * drag (onStartDrag).
 */
interface ItemActionListener {
    fun onItemClick(view: View, pos: Int) {}

    fun onItemAction(view: View, pos: Int, curX: Int, curY: Int) {}

    fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {}
}
