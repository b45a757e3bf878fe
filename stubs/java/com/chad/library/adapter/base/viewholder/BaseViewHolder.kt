// Stand-in for BRVAH's BaseViewHolder (com.chad.library, served only from JitPack): a holder that
// finds the item's views by id, once each.
package com.chad.library.adapter.base.viewholder

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes viewId: Int): T =
        (views.get(viewId) ?: itemView.findViewById<T>(viewId)?.also { views.put(viewId, it) }
            ?: error("no view with id $viewId")) as T
}
