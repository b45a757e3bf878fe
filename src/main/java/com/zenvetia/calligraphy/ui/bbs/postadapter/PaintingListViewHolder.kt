/*
 * Hosts a horizontal list of painting cards with a button that starts the painting main activity.
 * setPaintings fills the list or hides the row.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingMainActivity
import com.zenvetia.module.bbs.databinding.AdapterPaintingListBinding

class PaintingListViewHolder(private val context: Context, private val binding: AdapterPaintingListBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.tag = 666
        // This is set once in init because the holder is reused; each setPaintings call only swaps
        // in a new adapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.moreButton.setOnClickListener(::onMoreClick)
    }

    private fun onMoreClick(view: View) {
        context.startActivity(NewPaintingMainActivity.newIntent(context))
    }

    fun setPaintings(list: List<PaintingListViewObject>?) {
        // A null or empty list collapses the whole row, so it takes no space in the parent list.
        if (list.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            val paintingAdapter = PaintingInRecyclerAdapter(context, list)
            binding.recyclerView.adapter = paintingAdapter
        }
    }

}
