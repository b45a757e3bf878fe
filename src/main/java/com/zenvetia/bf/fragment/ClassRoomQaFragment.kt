/*
 * Shows a paged list of classroom Q&A records for one webcast, loading pages through the view
 * model and rebuilding the list when page one arrives. Tapping a record opens its post detail for
 * a result, and a successful return makes onResume fetch that record's reply instead of reloading.
 * The ask button opens a send dialog that gets back any stored draft in pendingQuestion, and whose
 * second callback reloads the list. The shared records list is given to the adapter and changed by
 * both the list and reply observers.
 */
package com.zenvetia.bf.fragment

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DensityUtils
import app.common.isLiveStatusFour
import com.zenvetia.bf.R
import com.zenvetia.bf.activity.BFFragmentVideoLandActivity
import com.zenvetia.bf.adapter.ClassRoomQaAdapter
import com.zenvetia.bf.databinding.FragmentClassRoomQaBinding
import com.zenvetia.bf.entity.RecordItemEntity
import com.zenvetia.bf.entity.SendQuestionCacheEntity
import com.zenvetia.bf.view.ClassRoomQaSendDialog
import com.zenvetia.bf.vm.ClassRoomRecordViewModel
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.core.ui.base.BaseBindingFragment

class ClassRoomQaFragment : BaseBindingFragment<FragmentClassRoomQaBinding>(R.layout.fragment_class_room_qa) {

    private val viewModel: ClassRoomRecordViewModel by viewModels()

    private val records = ArrayList<RecordItemEntity>()

    /**
     * Stays 0 when the host is not BFFragmentVideoLandActivity or has no courseEntity, because
     * initData returns early.
     */
    private var webcastId: Int = 0

    private var pendingQuestion: SendQuestionCacheEntity? = null

    /**
     * Set by postDetailLauncher's result and read and cleared by onResume.
     */
    private var replyPending: Boolean = false

    /**
     * The last tapped record; its taskId picks which entry in records receives a fetched reply.
     */
    private var selectedRecord: RecordItemEntity? = null

    private lateinit var adapter: ClassRoomQaAdapter

    private val postDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK with non-null extras marks a reply as pending; the extras themselves
            // are never read.
            result.data?.extras?.let {
                replyPending = true
            }
        }
    }

    override fun createBinding(root: View): FragmentClassRoomQaBinding {
        return FragmentClassRoomQaBinding.bind(root)
    }

    /**
     * initData must set webcastId before any load, and setupRecyclerView must create the lateinit
     * adapter before the observers call updateQuestions.
     */
    override fun setupViews() {
        initData()
        setupRecyclerView()
        observeViewModel()
        bindListeners()
    }

    private fun initData() {
        val liveEntity = (hostActivity as? BFFragmentVideoLandActivity)?.courseEntity ?: return
        // Courses for which isLiveStatusFour holds use playWebcastId; all others use
        // courseOnShowId.
        val courseOnShowId = if (liveEntity.isLiveStatusFour()) liveEntity.playWebcastId else liveEntity.courseOnShowId
        webcastId = courseOnShowId.toInt()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = ClassRoomQaAdapter(records) { record ->
            selectedRecord = record
            postDetailLauncher.launch(
                PostDetailActivity.navigate(requireContext(), record.taskId ?: 0, 6)
            )
            StatisticsHelper.recordAction("bofang_wendatie_click", "bofang")
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SimpleItemDecoration.Builder()
                .color(Color.parseColor("#F5F5F5"))
                .showLastDivider(false)
                .size(DensityUtils.dpToPx(requireContext(), 10f).toInt())
                .build()
        )
    }

    private fun observeViewModel() {
        // isEnd hides the list and shows the empty view, while isBlank shows the empty view only
        // if the list is already hidden.
        viewModel.isEnd.observe(viewLifecycleOwner) { isEnd ->
            if (isEnd) {
                binding.refreshLayout.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }
        }
        viewModel.isBlank.observe(viewLifecycleOwner) { isBlank ->
            if (isBlank && binding.refreshLayout.visibility == View.GONE) {
                binding.emptyView.visibility = View.VISIBLE
            }
        }
        viewModel.finishLoading.observe(viewLifecycleOwner) { finish ->
            if (finish) {
                finishRefreshOrLoad()
            }
        }
        viewModel.loadError.observe(viewLifecycleOwner) { error ->
            if (error) {
                // Blocks further load-more until refreshRecords calls resetNoMoreData.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel.recordList.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                binding.refreshLayout.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                // On page 1 the old records are replaced, for example a refresh swaps 20 old
                // entries for the new page, while page 2 and later append.
                if (viewModel.page == 1) {
                    records.clear()
                }
                records.addAll(list)
                adapter.updateQuestions(records)
            }
        }
        viewModel.replyResult.observe(viewLifecycleOwner) { reply ->
            if (reply != null) {
                // If selectedRecord is null, this matches the first record whose taskId is null.
                val target = records.firstOrNull { it.taskId == selectedRecord?.taskId } ?: return@observe
                // The record is shown with exactly one comment, the fetched reply, replacing any
                // earlier reply list.
                target.commentNum = 1
                target.replyList = listOf(reply)
                adapter.updateQuestions(records)
            }
        }
    }

    private fun finishRefreshOrLoad() {
        // Ends whichever of refresh or load-more is in progress; if neither is, nothing happens.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh()
        } else if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun loadMoreRecords() {
        viewModel.loadMore("QAA", webcastId)
    }

    private fun refreshRecords() {
        // Clears the no-more-data state so load-more works again after a reload.
        binding.refreshLayout.resetNoMoreData()
        viewModel.refresh("QAA", webcastId)
    }

    private fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener { refreshRecords() }
        binding.refreshLayout.setOnLoadMoreListener { loadMoreRecords() }
        binding.askButton.setOnClickListener {
            StatisticsHelper.recordAction("bofang_tiwen_click", "bofang")
            val dialog = ClassRoomQaSendDialog.newInstance(pendingQuestion)
            dialog.showNow(childFragmentManager, "qa")
            dialog.setCallbacks(
                { question -> pendingQuestion = question },
                { refreshRecords() }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        "${ClassRoomQaFragment::class.java.canonicalName} onResume"
        StatisticsHelper.recordAction("bofang_wendaicon_click", "bofang")
        // Every resume reloads page one unless the post detail returned a result.
        if (!replyPending) {
            refreshRecords()
        } else {
            // Back from the post detail: fetch the reply if the selected question has none yet
            if (selectedRecord?.replyList.isNullOrEmpty()) {
                // If selectedRecord, its authorId or its taskId is null, the return skips
                // resetting replyPending, so the next resume tries the fetch again.
                viewModel.fetchReply(
                    selectedRecord?.authorId ?: return,
                    selectedRecord?.taskId ?: return
                )
            }
            replyPending = false
        }
    }
}
