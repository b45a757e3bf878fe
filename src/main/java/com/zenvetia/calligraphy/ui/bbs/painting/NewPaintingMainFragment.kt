/*
 * Shows a painting page with a horizontal category list above a vertical painting list, with both
 * adapters driving one shared view model. Once the view exists, views are wired first, then
 * observers, then `initData` runs. A category change clears the shown results and either reloads
 * the page or, when no category is selected, fetches a random painting id whose arrival reloads
 * the page. The base class drives the pull-to-refresh layout through the finish and loading
 * callbacks. The footprint button opens the footprint screen only for logged-in users and
 * otherwise offers a login dialog.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageFragment
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.FragmentNewPaintingMainBinding
import app.res.common.CoreStringRes
import app.userinfo.AppPreferences
import com.alibaba.android.arouter.launcher.ARouter

class NewPaintingMainFragment : BBSBasePageFragment() {
    private lateinit var binding: FragmentNewPaintingMainBinding

    private lateinit var categoryAdapter: NewPaintingMainCategoryAdapter

    private lateinit var paintingAdapter: NewPaintingMainAdapter

    /**
     * The view model is scoped to this fragment and built by the shared factory; both adapters get
     * this same instance, so their clicks change the state observed below.
     */
    private val viewModel2: NewPaintingMainViewModel by viewModels { ViewModelFactories.getViewModelFactory(this) }

    // The open-screen ad is only shown when hosted by the home activity
    override fun getAdPosition(): AdPosition? {
        val activity: FragmentActivity? = this.activity
        // The check is a substring match on the class name, so any activity whose name contains
        // that text qualifies; a detached fragment gets null.
        return if (null != activity && activity.javaClass.name.contains("HomeActivity")) AdPosition.AD_APP_FP_OPEN_SCREEN else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatisticsHelper.recordAction("", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own `layoutInflater` and ignores `container`; `binding` is
        // lateinit, so the callbacks below throw if they run before this point.
        binding = FragmentNewPaintingMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupObservers()
        // Data loading starts only after the observers below are attached.
        viewModel2.initData()
    }

    override fun finishRefresh(delay: Int) {
        binding.layoutSmart.finishRefresh(delay)
    }

    override fun finishLoadMore(delay: Int) {
        binding.layoutSmart.finishLoadMore(delay)
    }

    /**
     * Passing true puts the layout into its no-more-data state, and false clears that state so
     * load-more works again.
     */
    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.layoutSmart.finishLoadMoreWithNoMoreData()
        } else {
            binding.layoutSmart.resetNoMoreData()
        }
    }

    private fun initViews() {
        binding.categoryRecycler.layoutManager =
            LinearLayoutManager(this.requireContext(), RecyclerView.HORIZONTAL, false)

        categoryAdapter = NewPaintingMainCategoryAdapter(this.requireContext(), viewModel2)
        binding.categoryRecycler.adapter = categoryAdapter

        binding.paintingRecycler.layoutManager = LinearLayoutManager(this.requireContext())
        paintingAdapter = NewPaintingMainAdapter(this.requireContext(), viewModel2)
        binding.paintingRecycler.adapter = paintingAdapter
        binding.footprintButton.visibility = View.VISIBLE

    }

    private fun setupObservers() {
        bindViewModel(viewModel2)
        bindRefreshLayout(binding.layoutSmart, viewModel2)
        // Each new random id triggers a full page reload.
        viewModel2.randomPaintingId.observe(viewLifecycleOwner) {
            viewModel2.refreshPage()
        }
        viewModel2.selectedCategory.observe(viewLifecycleOwner) {
            // Results are emptied before any reload, so items from the previous category do not
            // stay on screen.
            viewModel2.searchResults.value = ArrayList()
            // With a null category the reload is deferred: `loadRandomPaintingId` sets
            // `randomPaintingId`, and that observer then calls `refreshPage`.
            if (it == null) {
                viewModel2.loadRandomPaintingId()
            } else {
                viewModel2.refreshPage()
            }
        }
        binding.searchButton.setOnClickListener {
            StatisticsHelper.recordAction("click_hp_category", "")
            startActivity(PaintingSearchActivity.createIntent(this.requireContext()))

        }

        binding.searchInput.setOnClickListener {
            StatisticsHelper.recordAction("click_hp_input", "")
            startActivity(PaintingSearchInputActivity.createIntent(this.requireContext(), statisticsEventPage = ""))
        }

        binding.footprintButton.setOnClickListener {
            val context = this.requireContext()
            // Users who are not logged in get a prompt instead of the footprint screen.
            if (!AppPreferences.getLoginStatus().getValue()) {

                // The dialog is skipped only when the context is an activity that is finishing; a
                // context that is not an activity still shows it.
                if (context !is Activity || !context.isFinishing) {
                    CommonDialog2.Builder(context)
                        .setTitle(CoreStringRes.core_warm_prompt)
                        .setContent(CoreStringRes.core_no_permission_prompt)
                        .setLeftButtonText(CoreStringRes.recent_watch_right_cancel)
                        .setRightButtonText(CoreStringRes.core_login)
                        .setRightButtonClickListener(LoginClickListener(0, context))
                        .create().show()
                }
            } else {
                // The screen is started before the click is recorded.
                startActivity(PaintingFootprintActivity.createIntent(this.requireContext()))
                StatisticsHelper.recordAction("click_browse", "")
            }
        }
    }

    /**
     * `transmitAction` is forwarded as the `transmit_action` extra of the login route, and
     * navigation uses the given context.
     */
    class LoginClickListener(private val transmitAction: Int, private val context: Context) : View.OnClickListener {
        override fun onClick(v: View) {
            // The value returned here is discarded; the flag is read again on the next line.
            AppPreferences.getCanLoginFast()
            // One-click login is used when it is available
            val str = if (AppPreferences.getCanLoginFast().getValue()) "/dailylogic/OneClickLoginActivity" else "/dailylogic/freeloginactivity"
            ARouter.getInstance().build(str).withInt("transmit_action", transmitAction).navigation(context)
        }
    }

    companion object {
        /**
         * Returns a new instance with no arguments set.
         */
        fun createFragment(): NewPaintingMainFragment {
            return NewPaintingMainFragment()
        }

        /** The main screen's painting tab opens it under this name (MainPagerAdapter). */
        fun newInstance() = createFragment()
    }
}
