/*
 * Shows the user's downloaded course folders in a list backed by MyDownloadViewModel, with an edit
 * mode for selecting and deleting entries. User actions such as the edit toggle, select all,
 * delete and item clicks are passed to the view model. The activity reacts through LiveData
 * observers that drive the empty view, the header button, the bottom bar and the delete label. A
 * Timer started in onCreate fires every 500 ms on a background thread to refresh download progress
 * and the storage text, and onDestroy cancels it. The view model must exist before initView
 * registers observers, which is why onCreate calls them in that order.
 */
package com.zenvetia.course.ui.vip.newcoursedownload.mydownload

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DensityUtils
import app.common.EventTracker
import app.common.ToastUtils
import app.course.res.StringIds
import app.resources3.LearnStringRes
import app.resources3.ViewIdRes
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.course.databinding.LayoutMyDownloadBinding
import com.zenvetia.course.ui.vip.newcoursedownload.mydownloading.MyDownloadingActivity
import java.util.Timer
import java.util.TimerTask
import viewbinding.ActivityViewBindingDelegate

class MyDownloadNewActivity : BaseActivity(), MyDownloadItemAdapter.OnItemActionListener {

    private val binding by ActivityViewBindingDelegate(LayoutMyDownloadBinding::class.java, this)

    private lateinit var viewModel: MyDownloadViewModel
    /**
     * Created in startRefreshTimer and kept so that onDestroy can cancel it and stop further
     * ticks.
     */
    private var refreshTimer: Timer? = null
    /**
     * Counts low-storage toasts shown; it only ever goes from 0 to 1, so the warning appears at
     * most once per activity instance.
     */
    private var memoryWarningCount = 0
    /**
     * Local copy of the select-all state that decides what the select-all button does next; both
     * the click handler and the all-selected LiveData write it, and it is cleared when edit mode
     * ends.
     */
    private var allSelected = false
    private var adapter = MyDownloadItemAdapter()

    
    /**
     * Called from the timer thread on every tick, so it runs off the main thread.
     */
    private fun refreshDownloads() {
        viewModel.refreshProgress()
    }

    private fun loadDownloads() {
        viewModel.loadDownloads()
    }

    
    private fun setupRecyclerView() {
        binding.rvMyDownload.layoutManager = LinearLayoutManager(this)
        adapter.setOnItemActionListener(this)
        binding.rvMyDownload.adapter = adapter
    }

    
    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(MyDownloadViewModel::class.java)
    }

    
    private fun observeViewModel() {
        // A null list and an empty list are handled alike: the empty view shows and the header
        // button hides. Otherwise the button appears only if the view model reports editable
        // items.
        viewModel.getDownloadList().observe(this, Observer { list ->
            if (list == null || list.isEmpty()) {
                binding.rlMyDownloadEmptyView.visibility = View.VISIBLE
                headerView?.findViewById<TextView>(ViewIdRes.headerRightText)?.visibility = View.GONE
            } else {
                binding.rlMyDownloadEmptyView.visibility = View.GONE
                headerView?.findViewById<TextView>(ViewIdRes.headerRightText)?.visibility = if (viewModel.hasEditableItems()) View.VISIBLE else View.GONE
            }

            // Runs in both branches, so the adapter also receives a null or empty list.
            adapter.setData(list)
        })
        viewModel.getEditMode().observe(this, Observer { isEditMode ->
            if (isEditMode) {
                headerView?.findViewById<TextView>(ViewIdRes.headerRightText)?.text = getString(LearnStringRes.select_all)
                binding.llBottomCourseDownload.visibility = View.VISIBLE
                binding.tvAllSelectCourseDownload.text = getString(LearnStringRes.select_all)
            } else {
                headerView?.findViewById<TextView>(ViewIdRes.headerRightText)?.text = getString(StringIds.course_edit)
                binding.llBottomCourseDownload.visibility = View.GONE
                allSelected = false
            }
        })

        viewModel.getDeleteCompleted().observe(this, Observer { isCompleted ->
            if (isCompleted) {
                resetEditMode()
            }
        })

        // A count of zero shows the plain delete label in the inactive colour; any other count,
        // e.g. 3, formats course_delete_something with 3 and switches to the active colour.
        viewModel.getSelectedCount().observe(this, Observer { count ->
            if (count == 0) {
                binding.tvDeleteCourseDownload.setTextColor(Color.parseColor("#CCCCCC"))
                binding.tvDeleteCourseDownload.text = getString(StringIds.course_delete)
            } else {
                binding.tvDeleteCourseDownload.setTextColor(Color.parseColor("#FF7767"))
                binding.tvDeleteCourseDownload.text = getString(StringIds.course_delete_something, count)
            }
        })
        viewModel.getAllSelected().observe(this, Observer { isAllSelected ->
            allSelected = isAllSelected
            if (isAllSelected) {
                binding.tvAllSelectCourseDownload.text = getString(StringIds.course_cancel_select_all)
            } else {
                binding.tvAllSelectCourseDownload.text = getString(StringIds.course_select_all)
            }
        })
    }

    
    private fun setupClickListeners() {
        // The flag and label change here at once rather than waiting for the getAllSelected
        // observer, which later writes the same values.
        binding.tvAllSelectCourseDownload.setOnClickListener {
            EventTracker.track(this, "click_all_elections", "downloading_page")
            if (!allSelected) {
                viewModel.setSelectMode(2) // 全选
                allSelected = true
                binding.tvAllSelectCourseDownload.text = getString(StringIds.course_cancel_select_all)
            } else {
                viewModel.setSelectMode(1) // 取消全选
                allSelected = false
                binding.tvAllSelectCourseDownload.text = getString(StringIds.course_select_all)
            }
        }

        binding.tvDeleteCourseDownload.setOnClickListener {
            EventTracker.track(this, "click_delete_button", "downloading_page")
            viewModel.deleteSelected()
        }
    }

    private fun initView() {
        headerView?.findViewById<TextView>(ViewIdRes.headerRightText)?.visibility = View.GONE
        setupRecyclerView()
        observeViewModel()
    }

    private fun emptyInit() {
    }

    
    /**
     * Reads both memory values on the calling timer thread and posts only the view updates to the
     * UI thread, since views may only be touched there.
     */
    private fun updateMemoryInfo() {
        val availableMemory = DensityUtils.getAvailableMemory(this@MyDownloadNewActivity)
        val totalMemory = DensityUtils.getTotalMemory(this@MyDownloadNewActivity)

        runOnUiThread {
            binding.tvSpaceMyDownload.text = getString(
                StringIds.course_memory_info,
                totalMemory, availableMemory
            )

            // The toast needs an exact match of the available-memory text with "100MB" and a
            // warning count still at zero.
            if (memoryWarningCount == 0 && availableMemory == "100MB") {
                ToastUtils.showToast(
                    this@MyDownloadNewActivity,
                    getString(StringIds.course_out_of_memory_tips)
                )
                memoryWarningCount++
            }
        }
    }
    
    
    private fun startRefreshTimer() {
        refreshTimer = Timer()
        // Both tasks first run 500 ms after scheduling and then repeat every 500 ms on the timer's
        // own thread.
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                updateMemoryInfo()
                refreshDownloads()
            }
        }, 500, 500)
    }
    
    override fun initActionbarListeners() {
        super.initActionbarListeners()
        headerView.findViewById<TextView>(ViewIdRes.headerRightText).setOnClickListener {
            viewModel.toggleEditMode()
            EventTracker.track(this, "click_edit", "mydownload_page")
        }
    }

    /**
     * Resets only the view-side state (header label, bottom bar and the allSelected flag) without
     * calling the view model; it runs after a completed delete and on restart.
     */
    fun resetEditMode() {
        headerView?.findViewById<TextView>(ViewIdRes.headerRightText)?.text = getString(StringIds.course_edit)
        binding.llBottomCourseDownload.visibility = View.GONE
        allSelected = false
    }


    /**
     * A null subjectId becomes 0 and a null name becomes an empty string before launching. An id
     * of -1 logs click_downloding with no value; any other id, e.g. 12, logs the folder event with
     * 12, and a null id logs it with 0.
     */
    override fun onItemClick(subjectId: Int?, subjectName: String?) { // 跳转我的下载
        MyDownloadingActivity.Launcher.start(this,subjectId?:0,subjectName?:"")
        if (subjectId?:0 == -1){
            EventTracker.track(this,"click_downloding","mydownload_page")
        }else{
            EventTracker.trackWithValue(this,"click_subject_download_folder","mydownload_page",subjectId?:0)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // create the binding before the base class sets up the screen
        binding
        super.onCreate(savedInstanceState)
        emptyInit()
        // Must come before initView, because observeViewModel reads viewModel; loadDownloads runs
        // after it so that observers are registered before the first list arrives.
        initViewModel()
        initView()
        setupClickListeners()
        loadDownloads()
        startRefreshTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks, so the timer no longer calls into this activity after it is
        // destroyed.
        refreshTimer?.cancel()
    }

    companion object {
        /**
         * Launches the screen through an explicit Intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent().apply { setClass(context, MyDownloadNewActivity::class.java) }
            )
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the list on return to this screen and clears the selection views.
        viewModel.loadDownloads()
        resetEditMode()
    }

    override fun setupCustomActionBar(view: View?) {
        super.setupCustomActionBar(view)
        view?.findViewById<TextView>(ViewIdRes.actionbarTitle)?.text = getString(StringIds.my_download_text)
        // The header button starts out visible with the edit label; initView and the list observer
        // also set its visibility and hide it unless the list has editable items.
        view?.findViewById<TextView>(ViewIdRes.headerRightText)?.apply {
            visibility = View.VISIBLE
            text = getString(StringIds.course_edit)
            setTextColor(Color.parseColor("#666666"))
            textSize = 14f
        }
    }

}
