/*
 * Header view for the home focus page that shows recommended users in a horizontal RecyclerView.
 * It observes the view model's recommendFocusList, hands each new list to HomeFocusAdapter, and
 * hides its content when the list is null or empty.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homefocus

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.bbs.databinding.HeaderHomeFocusBinding

/**
 * The context is force-unwrapped, so a null context throws during construction.
 */
class HomeFocusHeader(
    context: Context?,
    private val viewModel: HomeFocusViewModel,
    private val listener: PostItemListener?
) : ConstraintLayout(context!!) {

    private val binding: HeaderHomeFocusBinding
    private lateinit var focusAdapter: HomeFocusAdapter
    /**
     * Left inset in pixels between cards, converted from 10dp.
     */
    private val itemSpacing: Int

    init {
        // The layout is inflated without attaching it and then added explicitly with addView
        // below.
        binding = HeaderHomeFocusBinding.inflate(LayoutInflater.from(this.context), this, false)
        itemSpacing = DisplayUtils.dpToPx(this.context, 10f).toInt()
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        // The adapter must exist before observing starts, because the observer may fire at once
        // and would touch the lateinit focusAdapter.
        initRecyclerView()
        observeViewModel()
    }

    private fun initRecyclerView() {
        focusAdapter =
            HomeFocusAdapter(context).apply { setListener(listener) }
        binding.rvFocus.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvFocus.adapter = focusAdapter
        binding.rvFocus.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item gets this left inset, including the first one, and none gets a right
                // inset.
                outRect.left = itemSpacing
            }
        })
    }

    private fun observeViewModel() {
        // The cast throws unless the context is an AppCompatActivity; updates stop when that
        // activity is destroyed.
        viewModel.recommendFocusList.observe(context as AppCompatActivity, Observer(ListChangeObserver()))
    }

    private inner class ListChangeObserver : (List<HomeFocusItem>?) -> Unit {
        override fun invoke(list: List<HomeFocusItem>?) {
            focusAdapter.setList(list)
            // Only the inflated child is hidden, while this ConstraintLayout itself stays in the
            // layout with wrap-content height.
            binding.root.visibility = when {
                list.isNullOrEmpty() -> View.GONE
                else -> View.VISIBLE
            }
        }
    }
}
