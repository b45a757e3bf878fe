/*
 * Shows a two-column staggered grid of painting footprint items fed by PaintingFootprintViewModel,
 * inside a refresh layout that supports pull-to-refresh and load-more. onCreate wires the base
 * page's view-model and refresh bindings, then the list, and only then asks the view model for its
 * first page. The overridden finish and loading-state methods pass view-model outcomes on to that
 * same refresh layout.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageActivity
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.SpacesItemDecoration
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.module.bbs.databinding.ActivityPaintingFootprintBinding

class PaintingFootprintActivity : BBSBasePageActivity() {

    private lateinit var binding: ActivityPaintingFootprintBinding
    private lateinit var adapter: PaintingFootprintAdapter
    private val viewModel by viewModels<PaintingFootprintViewModel> {
        ViewModelFactories.getViewModelFactory(this)
    }

    /**
     * Spacing is converted from dp to whole pixels once, when the activity is constructed. At 3 px
     * per dp, items get 18 px and edges get 48 px, with any fraction dropped by toInt.
     */
    private val itemSpacing = (DisplayUtils.getOneDpPx() * 6).toInt()
    private val edgeSpacing = (DisplayUtils.getOneDpPx() * 16).toInt()

    private fun setupRecyclerView() {
        adapter = PaintingFootprintAdapter(this, viewModel)
        binding.recyclerView.run {
            // Clearing both the animation and the item animator stops items from fading or
            // shifting when the data changes.
            setAnimation(null)
            itemAnimator = null
            adapter = this@PaintingFootprintActivity.adapter

            val staggeredGridLayoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
            // With no gap handling, the layout manager does not move items between the two columns
            // to close gaps after scrolling.
            staggeredGridLayoutManager.gapStrategy =
                StaggeredGridLayoutManager.GAP_HANDLING_NONE
            layoutManager = staggeredGridLayoutManager

            addItemDecoration(
                SpacesItemDecoration(edgeSpacing, itemSpacing, 0, itemSpacing)
            )
        }
    }

    private fun setupRefreshLayout() {
        bindViewModel(viewModel)

        bindRefreshLayout(binding.layoutRefresh, viewModel)
    }

    override fun finishRefresh(delayed: Int) {
        binding.layoutRefresh.finishRefresh(delayed)
    }

    override fun finishLoadMore(delayed: Int) {
        binding.layoutRefresh.finishLoadMore(delayed)
    }

    /**
     * True puts the layout into its no-more-data state, and false clears that state so load-more
     * can run again.
     */
    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.layoutRefresh.finishLoadMoreWithNoMoreData()
        } else {
            binding.layoutRefresh.resetNoMoreData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityPaintingFootprintBinding.inflate(getLayoutInflate())
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // Refresh and load-more handling is wired before the first refresh, so its result can
        // finish the refresh state.
        setupRefreshLayout()
        setupRecyclerView()

        viewModel.refresh()

        StatisticsHelper.recordAction("browse_page_show", "browse_page")

        binding.ivBack.setOnClickListener {
            this.finish()
        }
    }

    override fun onToolbarBackPressed() {
        finish()
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, so the screen needs no arguments to start.
         */
        fun createIntent(context: Context): Intent {
            return Intent().apply {
                setClass(context, PaintingFootprintActivity::class.java)
            }
        }
    }
}
