/*
 * Shows a screen of in-progress course downloads for one subject: a tab strip over a pager, an
 * edit mode for selecting and deleting items, and a storage readout. onCreate reads the subject
 * from the launching intent, gets the view model, builds the pager and tabs, subscribes to the
 * view model's LiveData, triggers a first load and then starts a repeating timer. The timer
 * reloads data on a background thread and posts the storage text back through runOnUiThread. The
 * tab, button and observer callbacks share tabPosition, editMode and allSelected, and every
 * select, delete and tab-refresh call passes the current tabPosition.
 */
package com.zenvetia.course.ui.vip.newcoursedownload.mydownloading

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.DensityUtils
import app.common.EventTracker
import app.common.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.zenvetia.core.greendao.entity.DownloadingVideoAndPdfEntity
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.course.R
import com.zenvetia.course.databinding.LayoutMyDownloadingBinding
import viewbinding.ActivityViewBindingDelegate
import java.util.Timer
import java.util.TimerTask
import com.zenvetia.core.R as CoreR

class MyDownloadingActivity : BaseActivity() {

    private val binding: LayoutMyDownloadingBinding by ActivityViewBindingDelegate(LayoutMyDownloadingBinding::class.java, this)
    private lateinit var viewModel: MyDownloadingViewModel
    /**
     * Starts at 0 to match the tab that setupTabs highlights. It decides which list observer may
     * update the empty state, and the timer thread reads it too.
     */
    private var tabPosition: Int = 0
    private var subjectId: Int = 0
    /**
     * Set by startRefreshTimer and cancelled in onDestroy; a cancelled java.util.Timer cannot be
     * scheduled again, so a fresh one is built on each start.
     */
    private var refreshTimer: Timer? = null
    /**
     * Stays 0 until the low-storage toast has shown once, then only grows.
     */
    private var memoryTipCount = 0
    /**
     * Mirrors the select-all label so the next click flips it; the view model's all-select
     * LiveData can also overwrite it.
     */
    private var allSelected = false
    private var editMode = false

    private val pagerAdapter = MyDownloadingPagerAdapter(supportFragmentManager)
    /**
     * Holds one fragment per pager page; its size bounds the restyling loop in onTabSelected.
     */
    private val fragments = ArrayList<Fragment>()

    private var subjectName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Access the binding once before super.onCreate
        binding
        super.onCreate(savedInstanceState)
        // Extras are read before initView, which uses subjectName for the title; the view model
        // must exist before observeViewModel runs inside initView; the timer starts last, once the
        // views and observers are ready.
        readIntentExtras()
        initViewModel()
        initView()
        setupListeners()
        loadCurrentTabData()
        startRefreshTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops later timer ticks so they no longer call the view model or post to this activity's
        // views.
        stopRefreshTimer()
    }


    override fun initHeaderRightText(textView: View?) {
        textView?.findViewById<TextView>(CoreR.id.headerRightText)?.apply {
            visibility = View.VISIBLE
            text = context.getString(R.string.course_edit)
            setTextColor(Color.parseColor("#666666"))
            textSize = 14f
        }
    }

    override fun initHeaderListener() {
        super.initHeaderListener()
        // Each tap flips between edit and normal mode through toggleEditMode.
        headerView.findViewById<TextView>(CoreR.id.headerRightText).setOnClickListener {
            toggleEditMode()
            EventTracker.track(this,
                "click_edit_download",
                "offline_listpage")
        }
    }

    private fun readIntentExtras() {
        // A missing subjectId becomes 0, and a missing name becomes "", which makes initView fall
        // back to the default title.
        subjectId = intent.getIntExtra(
            "subjectId",
            0)
        subjectName = intent.getStringExtra(
            "subjectName") ?: ""
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(MyDownloadingViewModel::class.java)
    }

    private fun initView() {
        headerView?.findViewById<TextView>(CoreR.id.actionbarTitle)?.text =
            if (subjectName == "") getString(R.string.course_downloading1) else subjectName
        setupPager()
        bindTabLayoutToPager()
        setupTabs()
        observeViewModel()
    }

    private fun loadCurrentTabData() {
        viewModel.loadDownloadingData(subjectId)
    }

    private fun setupPager() {
        binding.vpCourseDownloading.adapter = pagerAdapter
        // The range 0 until 1 builds exactly one page, at position 0, so the pager and tab strip
        // hold a single entry.
        for (i in 0 until 1) {
            val bundle = Bundle()
            bundle.putInt(
                "position",
                i)
            val fragment: Fragment = MyDownloadingFragment()
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        pagerAdapter.setFragments(fragments)
    }

    private fun bindTabLayoutToPager() {
        binding.tablayoutCourseDownloading.setupWithViewPager(binding.vpCourseDownloading)
    }

    private fun setupTabs() {
        // Runs after setupWithViewPager, so getTabAt finds the tabs the pager created.
        val tabCount = pagerAdapter.count
        for (i in 0 until tabCount) {
            val tab = binding.tablayoutCourseDownloading.getTabAt(i)
            tab?.setCustomView(R.layout.layout_tab_download_course)
            val textView = tab?.customView?.findViewById<TextView>(R.id.tv_tab_download_course)
            textView?.let {
                // Labels are chosen by index; an index with no page never gets a tab, so its label
                // is never set.
                when (i) {
                    0 -> it.text = it.context.getString(R.string.course_all)
                    1 -> it.text = it.context.getString(R.string.course_video)
                    2 -> it.text = it.context.getString(R.string.course_audio)
                    3 -> it.text = it.context.getString(R.string.course_data_txt)
                    4 -> it.text = it.context.getString(R.string.course_other)
                }
            }
            // Tab 0 starts highlighted to match tabPosition's initial 0.
            if (i == 0) {
                highlightTab(tab)
            } else {
                dimTab(tab)
            }
        }
    }

    private fun setupListeners() {
        binding.tablayoutCourseDownloading.setOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Passing false jumps to the page without the scroll animation.
                binding.vpCourseDownloading.setCurrentItem(tab?.position ?: 0, false)
                // Only a move to a different index leaves edit mode and resets the select-all
                // label. toggleEditMode runs before tabPosition is updated, so the clearing
                // selection call targets the tab being left.
                if ((tab?.position ?: 0) != tabPosition) {
                    if (editMode) {
                        toggleEditMode()
                    }
                    binding.tvAllSelectCourseDownloading.text = getString(R.string.course_select_all)
                }
                tabPosition = tab?.position ?: 0
                // Restyles each page's tab, highlighting only the selected index.
                for (i in fragments.indices) {
                    val checkTab = binding.tablayoutCourseDownloading.getTabAt(i)
                    if (tab != null && i == tab.position) {
                        highlightTab(checkTab)
                    } else {
                        dimTab(checkTab)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.tvAllSelectCourseDownloading.setOnClickListener {
            EventTracker.track(this,
                "click_all_elections_download",
                "offline_listpage")
            // Entering select-all sends code 2 for the current tab; cancelling sends 1, the same
            // code toggleEditMode sends when edit mode opens.
            if (!allSelected) {
                allSelected = true
                binding.tvAllSelectCourseDownloading.text = getString(R.string.course_cancel_select_all)
                viewModel.updateSelectState(
                    tabPosition,
                    2)
            } else {
                allSelected = false
                binding.tvAllSelectCourseDownloading.text = getString(R.string.course_select_all)
                viewModel.updateSelectState(
                    tabPosition,
                    1)
            }
        }

        binding.tvDeleteCourseDownloading.setOnClickListener {
            EventTracker.track(this,
                "click_delete_button_download",
                "offline_listpage")
            // Deletes the selected items of the current tab only; the resulting counts arrive back
            // through the observers.
            viewModel.deleteSelected(tabPosition)
        }
    }


    private fun observeViewModel() {
        viewModel.getSelectedCount().observe(this) { count ->
            if (count == 0) {
                binding.tvDeleteCourseDownloading.setTextColor(Color.parseColor("#CCCCCC"))
                binding.tvDeleteCourseDownloading.text = getString(R.string.course_delete)
            } else {
                binding.tvDeleteCourseDownloading.setTextColor(Color.parseColor("#FF7767"))
                binding.tvDeleteCourseDownloading.text =
                    getString(R.string.course_delete_something,
                        count)
            }
        }

        viewModel.getAllSelectState().observe(this) { isSelect ->
            allSelected = isSelect
            if (isSelect) {
                binding.tvAllSelectCourseDownloading.text = getString(R.string.course_cancel_select_all)
            } else {
                binding.tvAllSelectCourseDownloading.text = getString(R.string.course_select_all)
            }
        }

        viewModel.getAllList().observe(this) {
            // Each list observer acts only while its index is the current tab, so the Edit button
            // reflects the visible list.
            if (tabPosition == 0) {
                updateEmptyState(it)
            }
        }

        viewModel.getVideoList().observe(this) {
            if (tabPosition == 1) {
                updateEmptyState(it)
            }
        }

        viewModel.getAudioList().observe(this) {
            if (tabPosition == 2) {
                updateEmptyState(it)
            }
        }

        viewModel.getDataList().observe(this) {
            if (tabPosition == 3) {
                updateEmptyState(it)
            }
        }

        viewModel.getOtherList().observe(this) {
            if (tabPosition == 4) {
                updateEmptyState(it)
            }
        }
    }

    private fun startRefreshTimer() {
        refreshTimer = Timer()
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread: first after 500 ms, then every 700 ms, reading
                // tabPosition from that thread.
                viewModel.loadDownloadingData(subjectId)
                viewModel.refreshTabData(tabPosition)
                // Storage is queried here off the main thread; only the text and toast are posted
                // to the UI.
                updateMemoryInfo()
            }
        },
            500,
            700)
    }

    private fun stopRefreshTimer() {
        // Cancelling prevents future runs; a run already in progress still finishes.
        refreshTimer?.cancel()
    }

    private fun updateEmptyState(items: ArrayList<DownloadingVideoAndPdfEntity>?) {
        // A null or empty list hides both Edit and the bottom bar. A non-empty list shows Edit but
        // leaves the bottom bar as edit mode set it.
        if (items == null || items.isEmpty()) {
            headerView.findViewById<TextView>(CoreR.id.headerRightText).visibility = View.GONE
            binding.llBottomCourseDownloading.visibility = View.GONE
        } else {
            headerView.findViewById<TextView>(CoreR.id.headerRightText).visibility = View.VISIBLE
        }
    }

    private fun toggleEditMode() {
        // Entering sets the header to the done label, shows the bottom bar and sends code 1.
        // Leaving restores the edit label, hides the bar and sends code 0. Both branches reset
        // select-all to false.
        if (!editMode) {
            headerView?.findViewById<TextView>(CoreR.id.headerRightText)?.text =
                getString(R.string.course_complate)
            binding.llBottomCourseDownloading.visibility = View.VISIBLE
            viewModel.updateSelectState(
                tabPosition,
                1)
            binding.tvAllSelectCourseDownloading.text = getString(R.string.course_select_all)
            allSelected = false
            editMode = true
        } else {
            headerView?.findViewById<TextView>(CoreR.id.headerRightText)?.text =
                getString(R.string.course_edit)
            binding.llBottomCourseDownloading.visibility = View.GONE
            viewModel.updateSelectState(
                tabPosition,
                0)
            binding.tvAllSelectCourseDownloading.text = getString(R.string.course_select_all)
            allSelected = false
            editMode = false
        }
    }

    /**
     * The selected style uses 18sp dark text with the indicator image shown; dimTab reverses this
     * with 16sp grey text and the image hidden.
     */
    private fun highlightTab(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tv_tab_download_course)?.apply {
            textSize = 18f
            setTextColor(Color.parseColor("#323232"))
        }
        tab?.customView?.findViewById<ImageView>(R.id.iv_tab_download_course)?.apply {
            visibility = View.VISIBLE
        }
    }

    private fun dimTab(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tv_tab_download_course)?.apply {
            textSize = 16f
            setTextColor(Color.parseColor("#888888"))
        }
        tab?.customView?.findViewById<ImageView>(R.id.iv_tab_download_course)?.apply {
            visibility = View.GONE
        }
    }

    private fun updateMemoryInfo() {
        // Both values are read on the timer thread before the UI post; they are strings, used as
        // format arguments.
        val usableSpace = DensityUtils.getAvailableMemory(this)
        val totalSpace = DensityUtils.getTotalMemory(this)
        runOnUiThread {
            binding.tvSpaceMyDownloading.text = getString(
                R.string.course_memory_info,
                totalSpace,
                usableSpace)
            // Show the low-memory tip only once
            if (memoryTipCount == 0 && usableSpace == "100MB") {
                ToastUtils.showToast(this,
                    getString(R.string.course_out_of_memory_tips))
                memoryTipCount++
            }
        }
    }
    companion object Launcher{
        /**
         * Puts both extras under the same keys that readIntentExtras reads back.
         */
        fun start(context: Context, subjectId: Int, subjectName: String) {
            val intent = Intent()
            intent.setClass(context, MyDownloadingActivity::class.java)
            intent.putExtra(
                "subjectId",
                subjectId)
            intent.putExtra(
                "subjectName",
                subjectName)
            context.startActivity(intent)
        }
    }
}
