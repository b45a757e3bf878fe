/*
 * Base holder for today-live rows: exposes the wrapped view and leaves bind empty for subclasses.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import course.CourseItemEntity

open class LearnTodayLiveCourseHolder(private var view: View) : RecyclerView.ViewHolder(view){

    open fun getContentView(): View {
        return view
    }

    open fun getItemRoot(): View = view

    /** The same view under the property name FreeCourseAdapter reads. */
    val itemRoot: View
        /**
         * JvmName avoids a clash with getItemRoot(). The property follows any override of
         * getItemRoot.
         */
        @JvmName("itemRootView") get() = getItemRoot()

    open fun bind(entity: CourseItemEntity, position: Int) {}
}
