package com.zenvetia.dailystudy.learn.manager

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The course list's layout manager: a LinearLayoutManager whose layout pass survives the adapter's
 * data changing under it (RecyclerView's "inconsistency detected" index error), which the list's
 * header and its pages can cause; that pass is dropped and the next one lays out the new data.
 */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.w("WrapContentLinearLayoutManager", "layout dropped", e)
        }
    }
}
