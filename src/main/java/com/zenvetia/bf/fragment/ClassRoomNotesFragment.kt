/*
 * Shows a course's notes in a paged, pull-to-refresh list under a header with a note count, and
 * lets the user add audio or text notes. setupViews resolves the course id, then builds the list,
 * then observes the view models, then wires listeners. The observers use the adapter and
 * headerView, so setupRecyclerView must run before them. Refresh and load-more both ask
 * ClassRoomRecordViewModel for "NOTE" records of courseId, and pages come back through recordList.
 */
package com.zenvetia.bf.fragment

import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DensityUtils
import common.isLiveStatusFour
import app.resources2.Layout2
import com.zenvetia.bf.activity.BFFragmentVideoLandActivity
import com.zenvetia.bf.adapter.ClassRoomNotesAdapter
import com.zenvetia.bf.databinding.FragmentClassRoomNotesBinding
import com.zenvetia.bf.entity.RecordItemEntity
import com.zenvetia.bf.view.ClassRoomNotesEditDialog
import com.zenvetia.bf.view.ClassRoomNotesHeaderView
import com.zenvetia.bf.vm.BFFragmentVideoViewModel
import com.zenvetia.bf.vm.ClassRoomRecordViewModel
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.core.ui.base.BaseBindingFragment

class ClassRoomNotesFragment : BaseBindingFragment<FragmentClassRoomNotesBinding>(Layout2.fragment_class_room_notes) {

    private val classRoomRecordViewModel: ClassRoomRecordViewModel by viewModels()

    private val videoViewModel: BFFragmentVideoViewModel by activityViewModels()

    private lateinit var adapter: ClassRoomNotesAdapter

    private lateinit var headerView: ClassRoomNotesHeaderView

    /**
     * Owned here and handed to the adapter; it grows across pages and is cleared only when a
     * page-1 result arrives.
     */
    private val records = arrayListOf<RecordItemEntity>()

    /**
     * Stays 0 when the host is not a BFFragmentVideoLandActivity, and that 0 is then sent with
     * every request.
     */
    private var courseId: Int = 0

    override fun setupViews() {
        initData()
        setupRecyclerView()
        observeViewModels()
        bindListeners()
    }

    override fun createBinding(view: View): FragmentClassRoomNotesBinding {
        return FragmentClassRoomNotesBinding.bind(view)
    }

    private fun initData() {
        val act = hostActivity as? BFFragmentVideoLandActivity ?: return
        // Live-status-four courses are keyed by playWebcastId, others by courseOnShowId; either is
        // converted with toInt.
        val id = if (act.courseEntity.isLiveStatusFour()) {
            act.courseEntity.playWebcastId
        } else {
            act.courseEntity.courseOnShowId
        }
        courseId = id.toInt()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = ClassRoomNotesAdapter(records) {
            // A null taskId is sent as 0.
            startActivity(PostDetailActivity.navigate(requireContext(), it.taskId ?: 0, 6))

            StatisticsHelper.trackEvent("bofang-notetie_click", "bofang")
        }
        headerView = ClassRoomNotesHeaderView(requireContext())
        // The header is attached once here, and the noteCount observer later updates the same
        // instance.
        adapter.addHeaderView(headerView)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SimpleItemDecoration.Builder()
                .color(Color.parseColor("#F5F5F5"))
                .showLastDivider(false)
                .margin(0)
                .size(DensityUtils.dpToPx(requireContext(), 10f).toInt())
                .build()
        )
    }

    private fun observeViewModels() {
        // Only a true value hides the list; false restores nothing, since the list is shown again
        // only when recordList delivers a non-empty page.
        classRoomRecordViewModel.showEmpty.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.refreshLayout.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }
        })

        classRoomRecordViewModel.requestFailed.observe(viewLifecycleOwner, Observer {
            // The empty view appears on failure only if the list is already hidden, so a failed
            // load-more leaves loaded notes visible.
            if (it && binding.refreshLayout.visibility == View.GONE) {
                binding.emptyView.visibility = View.VISIBLE
            }
        })

        classRoomRecordViewModel.loadFinished.observe(viewLifecycleOwner, Observer {
            if (it) {
                finishLoading()
            }
        })

        classRoomRecordViewModel.noMoreData.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        })

        classRoomRecordViewModel.noteCount.observe(viewLifecycleOwner, Observer {
            headerView.setNoteNumber(it)
        })

        classRoomRecordViewModel.recordList.observe(viewLifecycleOwner, Observer {
            // A null or empty page changes neither the views nor records; the end of data is
            // signalled separately through noMoreData.
            if (!it.isNullOrEmpty()) {
                binding.refreshLayout.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                // The page is read when the result arrives: page 1 with 10 items replaces the list
                // (10 rows), and a following page 2 with 10 appends (20 rows).
                if (classRoomRecordViewModel.page == 1) {
                    records.clear()
                }
                records.addAll(it)
                adapter.setNotes(records)
            }
        })

        videoViewModel.notesChanged.observe(viewLifecycleOwner, Observer {
            if (it) {
                refreshNotes()
            }
        })
    }

    private fun finishLoading() {
        // Only the active indicator is stopped; if neither is running, nothing happens.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh()
        } else if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun loadMoreNotes() {
        classRoomRecordViewModel.loadMoreRecords("NOTE", courseId)
    }


    private fun refreshNotes() {
        // Clears a prior finishLoadMoreWithNoMoreData so that load-more works again after
        // reloading from the first page.
        binding.refreshLayout.resetNoMoreData()
        classRoomRecordViewModel.refreshRecords("NOTE", courseId)
    }

    private fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener { refreshNotes() }
        binding.refreshLayout.setOnLoadMoreListener { loadMoreNotes() }
        binding.audioNoteButton.setOnClickListener { showNoteEditDialog(1) }
        binding.textNoteButton.setOnClickListener { showNoteEditDialog(2) }
    }

    private fun showNoteEditDialog(noteType: Int) {
        val activity = (hostActivity as? BFFragmentVideoLandActivity)
        // The player position is used only while isSoundOnLiveData is true; a null activity,
        // player or position falls back to 0.
        val position = if (videoViewModel.isSoundOnLiveData.value == true) activity?.playerControl?.currentPosition else 0L
        val dialog = ClassRoomNotesEditDialog.create(activity?.captureBitmap(), noteType, position ?: 0)
        // showNow commits the dialog at once, before the submit callback is set; a submit reloads
        // the list from the first page.
        dialog.showNow(childFragmentManager, "classRoomNotesEditDialog")
        dialog.setSubmitCallback {
            refreshNotes()
        }
    }

    override fun onResume() {
        super.onResume()
        "${ClassRoomNotesFragment::class.java.canonicalName} onResume"
        StatisticsHelper.trackEvent("bofang_bijiicon_click", "bofang")
        // Every resume reloads the notes, so returning from a post detail screen shows the current
        // list.
        refreshNotes()
    }
}
