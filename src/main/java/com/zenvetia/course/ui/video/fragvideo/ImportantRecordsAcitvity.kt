/*
 * Shows a pull-to-refresh list of teaching units with their marked-record counts, loaded through
 * ImportantRecordsViewModel for the ordDetailId and subjectId passed in the launching intent.
 * onCreate builds the views and wires the observers first, then reads the extras and asks the view
 * model for data. LiveData updates fill the adapter, and two observable flags switch between the
 * list, the no-network view and the no-data view. Two more LiveData signals end the refresh or
 * load-more animation. Tapping a row that has records opens ImportantRecordsDetailAcitvity with
 * that unit's records.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.ui.customView.PullHeaderView
import app.common.StatisticsHelper as StatisticsManager
import com.zenvetia.course.databinding.ActivityImportantRecordsBinding
import com.zenvetia.course.ui.video.fragvideo.entity.ImportantRecordsDetailEntity

class ImportantRecordsAcitvity : BaseActivity() {
    private lateinit var binding: ActivityImportantRecordsBinding

    /**
     * Scoped to this activity, so the same instance survives configuration changes and is cleared
     * only when the activity finishes for good.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(ImportantRecordsViewModel::class.java)
    }

    /**
     * Read from the intent in initData and reused by every refresh and load-more request; stays 0
     * when the extra is missing.
     */
    var ordDetailId = 0
        private set
    var subjectId =0
        private set
    private lateinit var adapter: ImportantRecordsAdapter
    /**
     * Kept so onDestroy can unregister the callbacks: the observable fields belong to the view
     * model, which can outlive this activity instance, and would otherwise keep it referenced.
     */
    private var showErrorCallback: Observable.OnPropertyChangedCallback? = null
    private var showEmptyCallback: Observable.OnPropertyChangedCallback? = null

    override fun onDestroy() {
        showErrorCallback?.let { viewModel.showError.removeOnPropertyChangedCallback(it) }
        showEmptyCallback?.let { viewModel.showEmpty.removeOnPropertyChangedCallback(it) }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must exist before initViews and initData, because both touch its views.
        binding = ActivityImportantRecordsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setToolbarTitle("重点标记")
        // Observers and callbacks are registered before initData triggers the first load, so
        // showError and showEmpty are already being watched when that load reports its outcome.
        initViews()
        initData()
    }

    private fun initData() {
        ordDetailId = intent.getIntExtra("ordDetailId", 0)
        subjectId = intent.getIntExtra("subjectId",0)
        val logMessage = "initData ordDetailId : $ordDetailId ==== subjectId : $subjectId"
        viewModel.refresh(ordDetailId,subjectId)
    }

    private fun initViews() {
        binding.smartRefresh.setRefreshHeader(PullHeaderView(this))
        adapter = ImportantRecordsAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Rows with a null or empty record list are ignored, so the detail screen opens only when
        // there is something to show.
        adapter.setOnTagClickListener(object : ImportantRecordsAdapter.OnTagClickListener {
            override fun onTagClick(dataList: List<ImportantRecordsDetailEntity>?, teachUnitName: String?) {
                if (!dataList.isNullOrEmpty()) {
                    ImportantRecordsDetailAcitvity.start(this@ImportantRecordsAcitvity, dataList, teachUnitName)
                    StatisticsManager.logEvent("click_sign_techunit","screenshot_page",teachUnitName)
                }
            }
        })

        // When hasMore is true, the incoming list replaces the adapter contents and the list view
        // is made visible again. When it is false, the items are appended to the current ones.
        // Null or empty emissions change nothing.
        viewModel.teachUnitLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                if (viewModel.hasMore.get()) {
                    binding.noNet.visibility = View.GONE
                    binding.noData.visibility = View.GONE
                    binding.smartRefresh.visibility = View.VISIBLE
                    adapter.setItems(it)
                } else {
                    adapter.appendItems(it)
                }
            }
        }
        // The callback runs on whatever thread set the flag, so the view changes are posted to the
        // UI thread. It acts only while hasMore is true. It resets the flag to false so that the
        // next true is a real change and notifies again; the reset fires this callback once more,
        // but the check then fails.
        viewModel.showError.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.showError.get()&&viewModel.hasMore.get()) {
                    runOnUiThread {
                        binding.noNet.visibility = View.VISIBLE
                        binding.noData.visibility = View.GONE
                        binding.smartRefresh.visibility = View.GONE
                        viewModel.showError.set(false)
                    }
                }
            }
        }.also { showErrorCallback = it })
        // Same pattern as the error callback, but it shows the no-data view instead.
        viewModel.showEmpty.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.showEmpty.get()&&viewModel.hasMore.get()) {
                    runOnUiThread {
                        binding.noNet.visibility = View.GONE
                        binding.noData.visibility = View.VISIBLE
                        binding.smartRefresh.visibility = View.GONE
                        viewModel.showEmpty.set(false)
                    }
                }
            }
        }.also { showEmptyCallback = it })
        // A true value ends the pull-down animation, but only if a refresh is actually in
        // progress.
        viewModel.loadingLiveData.observe(this) {
            if (it) {
               if (binding.smartRefresh.state == RefreshState.Refreshing) {
                   binding.smartRefresh.finishRefresh()
               }
            }
        }
        // A true value ends the load-more footer animation when one is running.
        viewModel.toastLiveData.observe(this){
            if (it){
                if (binding.smartRefresh.state == RefreshState.Loading) {
                    binding.smartRefresh.finishLoadMore()
                }

            }
        }

        // Pull-down repeats the request with the ids read from the intent.
        binding.smartRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                   viewModel.refresh(ordDetailId, subjectId)
            }
        })
        binding.smartRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
              viewModel.loadNextPage(ordDetailId, subjectId)
            }
        })
    }
}
