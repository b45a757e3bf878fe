package com.zenvetia.course

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.AppRule

/** The course screens' set-up: the app's (AppRule). */
class CourseAppRule : AppRule() {
    /** The row at position once the list is laid out on a phone-sized screen. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
