/*
 * Common base type that lets MineFuncAdapter bind every row the same way; the default bind does
 * nothing.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class MineFuncBaseHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val rootView = view
    open fun bind(type: MineFuncType) {}
}
