/*
 * The common base for row holders: each subclass inflates its own layout and fills it in bind.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class MistakeBaseHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(t: T)
}
