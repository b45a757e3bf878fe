/*
 * Lists student paintings in a two-column staggered grid with pull-to-refresh and load-more. The
 * activity connects the view model and the refresh layout to the base page class and hands the
 * view model to StudentPaintingListAdapter. It starts the first load by calling refresh once
 * during creation. The three overrides turn the base class's completion signals into calls on the
 * refresh layout.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageActivity
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.SpacesItemDecoration
import com.zenvetia.module.bbs.databinding.ActivityStudentPaintingListBinding
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppContextHolder

class StudentPaintingListActivity: BBSBasePageActivity() {
    private lateinit var binding: ActivityStudentPaintingListBinding
    private lateinit var adapter: StudentPaintingListAdapter

    private val viewModel: StudentPaintingListViewModel by viewModels { ViewModelFactories.create(this) }

    /**
     * Spacings are dp values turned into pixels by multiplying by oneDpPx and truncating. For
     * example, with oneDpPx of 2.75 the small spacing is 16 px (16.5 truncated) and the large one
     * is 30 px (30.25 truncated).
     */
    private val smallSpacing = (DisplayUtils.oneDpPx * 6).toInt()
    private val largeSpacing = (DisplayUtils.oneDpPx * 11).toInt()

    override fun finishRefresh(delayed: Int) {
        binding.layoutRefresh.finishRefresh(delayed)
    }

    override fun finishLoadMore(delayed: Int) {
        binding.layoutRefresh.finishLoadMore(delayed)
    }

    override fun setLoadingState(noMoreData: Boolean) {
        // Only true has an effect here; false leaves the refresh layout untouched.
        if (noMoreData) {
            binding.layoutRefresh.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityStudentPaintingListBinding.inflate(LayoutInflaterUtils.getLayoutInflater(this))
        val view = binding.root
        setContentView(view)
        super.onCreate(savedInstanceState)
        setPageTitle(AppContextHolder.getApp().getString(StringResourceIds.StudentPaintingListActivity_string_mate_work))
        // The view model and refresh layout are bound before the adapter is built and before
        // refresh() is called, so the first load runs with the refresh layout already attached.
        setupRefresh()
        setupRecyclerView()
        fetchInitialData()
    }

    private fun fetchInitialData() {
        viewModel.refresh()
    }

    private fun setupRefresh() {
        bindViewModel(viewModel)
        bindRefreshLayout(binding.layoutRefresh, viewModel)
    }

    private fun setupRecyclerView() {
        // The adapter observes viewModel.items and casts this activity to LifecycleOwner so it can
        // unregister on destroy.
        adapter = StudentPaintingListAdapter(this, viewModel)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setAnimation(null)
        // Item animations are switched off, so range-change notifications redraw rows in place
        // without animating them.
        binding.recyclerView.itemAnimator = null
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // fill gaps after changes.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(largeSpacing, smallSpacing, 0, smallSpacing))
    }

}
