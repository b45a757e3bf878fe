/*
 * Shows one SKU's course list with an ad banner above it. Arguments from newInstance are read in
 * onViewCreated, then the ad click callback and the RecyclerView adapter are wired, and the
 * ViewModel's course LiveData is observed before the first load starts. Each LiveData emission
 * either fills the adapter and rebuilds the tabs or shows the empty layout. ShakingAnimator links
 * the TabLayout, RecyclerView and app bar, and TabConfigurator styles each tab through
 * highlightTab and resetTab. Pull-to-refresh repeats the same load of banner and courses.
 */
package com.zenvetia.dailystudy.quality

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.zenvetia.appblogic.R
import com.zenvetia.appblogic.databinding.QualityCourseSkuFragmentBinding
import com.zenvetia.appblogic.databinding.QualityCourseTabItemBinding
import com.zenvetia.calligraphy.customtab.QualitySkuConfigEntity
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.ui.bbs.advertise.SignExperienceCourseDataObject
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.dailystudy.quality.adapter.QualityCourseAdapter
import com.zenvetia.dailystudy.quality.entity.AllQualityCourseEntity
import com.zenvetia.dailystudy.quality.entity.QualityTabEntity
import com.zenvetia.dailystudy.quality.view.ShakingAnimator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import viewbinding.FragmentBindingDelegate

class QualityCourseSkuFragment : BaseFragment(R.layout.quality_course_sku_fragment) {

   private val viewBindingProperty = FragmentBindingDelegate(QualityCourseSkuFragmentBinding::class.java, this)
    private val mViewBinding: QualityCourseSkuFragmentBinding by viewBindingProperty
    // ViewModel
    private val viewModel: QualityCourseViewModel by lazy {
        // ViewModelProvider(this) scopes the view model to this fragment instance, so each SKU
        // page keeps its own course data. The lazy delegate creates it on first access in
        // initView.
        ViewModelProvider(this).get(QualityCourseViewModel::class.java)
    }

    /**
     * Stays null until onViewCreated reads the arguments; a null id is then passed straight to the
     * view model.
     */
    private var skuConfig: QualitySkuConfigEntity? = null
    /**
     * Read from the arguments and falls back to 0 when there are none.
     */
    private var bundleDataExt = 0

    private var adapter: QualityCourseAdapter? = null

    companion object {
        /**
         * The keys written here must match the ones read back in onViewCreated.
         */
        fun newInstance(type: QualitySkuConfigEntity, i: Int) = QualityCourseSkuFragment().apply {
            arguments = Bundle().apply {
                putParcelable("bundleData", type)
                putInt("bundleDataExt", i)
            }
        }
    }

     /**
      * Every banner click records the ad's id under the course page, and the callback always
      * returns false.
      */
     private fun setupAdBanner() {
        mViewBinding.adView.setActionSign(
            object : Function2<AdvertiseDataObject, SignExperienceCourseDataObject, Boolean> {
                override fun invoke(
                    advertiseDataObject: AdvertiseDataObject,
                    adAction: SignExperienceCourseDataObject
                ): Boolean {
                    StatisticsHelper.recordActions(
                        "click_adv_banner",
                        "course_center_page",
                        advertiseDataObject.id.toString()
                    )

                    return false
                }

            }
        )
    }

    /**
     * Handles both the first load and each pull-to-refresh, so the banner and course list reload
     * together. The course result arrives through the LiveData observer in initView, not as a
     * return value.
     */
    private fun loadSkuCourses() {
        loadAdBanner()
        var name = skuConfig?.name
        var index = skuConfig?.id
        StringBuilder().append("更新sku列表数据 : ").append(name).append("   === ").append(index)

        viewModel.loadAllQualityCourseData(skuConfig?.id)
    }

    /**
     * 课程列表是与广告的内容一起显示的
     * 当前sku课程列表为空，并且广告也是空，就直接展示空状态的布局
     */
    private fun onCourseDataChanged(it: AllQualityCourseEntity?) {
        // Runs before the branch, so the refresh indicator stops for data and empty results alike.
        mViewBinding.refreshLayout.finishRefresh()
        // Any non-empty list among the three counts as data, and so does a banner with pages, but
        // only if the entity itself is non-null. For example, three empty lists with a 2-page
        // banner give true and the list is shown; a null entity gives false even with ads loaded.
        val hasData = it?.baseAdvancedCourseInfoList?.isNotEmpty() == true ||
                it?.basePublicCourseInfoList?.isNotEmpty() == true ||
                it?.baseExperienceCourseInfoList?.isNotEmpty() == true ||
                (it != null && mViewBinding.adView.getAdPagerSize() > 0)

        if (it != null && hasData) {
            val tabs = it.tabs
            val tabSize = tabs?.size
            StringBuilder().append("tag size : ").append(tabSize)
            mViewBinding.emptyLayout.root.setVisibility(View.GONE);
            // The whole entity replaces the adapter's data, and the full list is redrawn.
            adapter?.setCourseData(it)
            adapter?.notifyDataSetChanged()

            // 初始化Tabs
            initTabs(it.tabs)
        } else {
            var name = skuConfig?.name
            var index = skuConfig?.id
            StringBuilder().append(name).append("==").append(index)
                .append(" 空页面")
            // Only the empty layout is toggled; the adapter and tabs keep whatever they showed
            // before.
            mViewBinding.emptyLayout.root.setVisibility(View.VISIBLE);
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadSkuCourses()
    }


    private fun loadAdBanner() {
        mViewBinding.adView.loadAd(
            AdPosition.AD_APP_GREAT_COURSE_TOP_BANNER,
            "",
            lifecycleScope
        )
    }


    /**
     * The adapter is attached before the observer is registered, so the first emission always
     * finds it set.
     */
    private fun initView() {
        adapter = QualityCourseAdapter()

        mViewBinding.qualityCourseRv.adapter = adapter

        // Observing with viewLifecycleOwner ties the observer to the view's lifetime rather than
        // the fragment's.
        viewModel.getAllCourseLiveData().observe(viewLifecycleOwner) {
            onCourseDataChanged(it)
        }

        mViewBinding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
    }

    /**
     * Called by ShakingAnimator once per tab index. It inflates a custom tab view, styles it, and
     * returns the tab's start and end positions as a two-element array.
     */
    private class TabConfigurator(
        private val list: List<QualityTabEntity>,
        private val fragment: QualityCourseSkuFragment
    ) : ShakingAnimator.TabConfigProvider {

        override fun onConfigureTab(tab: TabLayout.Tab, i: Int): IntArray {
            // i must be below list.size; initTabs passes the same list's size to ShakingAnimator
            // as the tab count.
            val item = list[i]
            // Set tab title
            val tabBinding = QualityCourseTabItemBinding.inflate(LayoutInflater.from(fragment.requireContext()))
            tabBinding.tabTitle.text = item.tabName

            // Handle Tab itemView selector is selected
            if (i == 0) {
                // The first tab is styled and selected during configuration, so a selected tab
                // exists before any click.
                fragment.highlightTab(tabBinding)
                tab.select()
            } else {
                fragment.resetTab(tabBinding)
            }

            // Set tab custom view
            tab.customView = tabBinding.getRoot()

            return intArrayOf(item.startPosition, item.endPosition)
        }
    }

    /**
     * Runs on every data change. Null or empty input returns without touching tab visibility; one
     * tab hides the TabLayout; two or more build and attach a new ShakingAnimator.
     */
    fun initTabs(it: List<QualityTabEntity>?) {
        var tabSize = it?.size
        StringBuilder().append("initTabs tabsize : ").append(tabSize)
        if (it == null || it.isEmpty()) {
            return
        }

        // Hide TabLayout when the tabs are only one
        if (it.size <= 1) {
            mViewBinding.qualityCourseTab.visibility = View.GONE
            return
        } else {
            mViewBinding.qualityCourseTab.visibility = View.VISIBLE
        }

        ("接收tab数量：" + it.size)
        val tabListener = object : ShakingAnimator.TabListener {
            override fun onTabSelected(tab: TabLayout.Tab?, position: Int, isUserClick: Boolean) {
                if (tab == null) return

                // Update Tab style
                for (i in 0 until mViewBinding.qualityCourseTab.tabCount) {
                    // Every tab is reset before the selected one is highlighted. The loop stops at
                    // the first tab without a custom view.
                    val tabItem = mViewBinding.qualityCourseTab.getTabAt(i) ?: break
                    val selectedView = tabItem.customView ?: break
                    resetTab(QualityCourseTabItemBinding.bind(selectedView))
                }

                val selectedView = tab.customView ?: return
                highlightTab(QualityCourseTabItemBinding.bind(selectedView))

                if (isUserClick) {
                    // The tab is looked up by position in the current LiveData value. If that
                    // value or its tabs are null, course is null and the event falls through to
                    // click_advanced_btn.
                    var tagList = viewModel.getAllCourseLiveData().value?.tabs
                    var course = tagList?.get(position)

                    // The event id is chosen by matching the tab name against two string
                    // resources; for example, a tab named like R.string.trail_text records
                    // click_bfcourse_btn.
                    val eventId = if (course?.tabName == getString(R.string.trail_text)) {
                        "click_bfcourse_btn"
                    } else if (course?.tabName == getString(R.string.mini_course_title)) {
                        "click_freevideo_btn"
                    } else {
                        "click_advanced_btn"
                    }

                    StatisticsHelper.recordAction(
                        eventId,
                        "discovery_page"
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab == null) return

                // Tabs without a custom view are ignored.
                val unselectTiem = tab.customView ?: return
                resetTab(QualityCourseTabItemBinding.bind(unselectTiem))
            }
        }

        // The tab count given here bounds the indices later passed to
        // TabConfigurator.onConfigureTab.
        ShakingAnimator(
            mViewBinding.qualityCourseTab, mViewBinding.qualityCourseRv,
            it.size, mViewBinding.appBarLayout,
            tabConfigProvider = TabConfigurator(it, this), tabListener = tabListener
        ).attach()
    }

    /**
     * A null binding is ignored. Highlighting sets the accent color, fake bold text and the
     * selected background; text size stays at 14 in both states.
     */
    fun highlightTab(selectedViewBinding: QualityCourseTabItemBinding?) {
        if (selectedViewBinding != null) {
            selectedViewBinding!!.tabTitle.setTextColor(Color.parseColor("#FF6B00"))
            selectedViewBinding!!.tabTitle.getPaint().setFakeBoldText(true)
            selectedViewBinding!!.tabTitle.setBackground(
                requireContext().getDrawable(R.drawable.learn_tab_selected_bg)
            )
            selectedViewBinding!!.tabTitle.setTextSize(14.0f)
        }
    }

    /**
     * Reverses highlightTab: grey text, no bold, transparent background, and the same 14 size.
     */
    fun resetTab(unselectedViewBinding: QualityCourseTabItemBinding?) {
        if (unselectedViewBinding != null) {
            unselectedViewBinding!!.tabTitle.setTextColor(Color.parseColor("#999999"))
            unselectedViewBinding!!.tabTitle.getPaint().setFakeBoldText(false)
            unselectedViewBinding!!.tabTitle.setBackground(
                requireContext().getDrawable(R.color.transparent)
            )
            unselectedViewBinding!!.tabTitle.setTextSize(14.0f)
        }
    }

    override fun onResume() {
        super.onResume()
        // Recorded on every resume, not only the first display.
        StatisticsHelper.recordAction("course_center_page", "course_center_page")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read before setupAdBanner and loadSkuCourses, because loading uses
        // skuConfig's id.
        skuConfig = arguments?.getParcelable("bundleData")
        bundleDataExt = arguments?.getInt("bundleDataExt") ?: 0
        setupAdBanner()
        initView()
        loadSkuCourses()
    }


}
