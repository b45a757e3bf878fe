/*
 * Shows the knowledge points for the hosting landscape video activity's course round and keeps the
 * list in step with that activity's player. setupViews reads the round id, builds the list and its
 * adapter, then subscribes to player state and to the knowledge LiveData before starting the load.
 * Tapping an item seeks the player to that point. While the player is paused, progress updates
 * highlight the last point reached, and resuming playback clears the highlight. knowledgeTimes
 * holds one time per item in list order and is shared between the load observer and the index
 * lookup.
 */
package com.zenvetia.bf.fragment

import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources2.Layout2
import com.zenvetia.bf.activity.BFFragmentVideoLandActivity
import com.zenvetia.bf.adapter.KnowledgeItemAdapter
import com.zenvetia.bf.databinding.FragmentKnowledgeListBinding
import com.zenvetia.bf.vm.BFFragmentVideoViewModel
import com.zenvetia.bf.vm.ClassRoomRecordViewModel
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.core.ui.base.BaseBindingFragment
import util.KnowledgeTimeHelper

class KnowledgeListFragment : BaseBindingFragment<FragmentKnowledgeListBinding>(
    Layout2.fragment_knowledge_list
) {
    private val videoViewModel: BFFragmentVideoViewModel by activityViewModels()
    private val classRoomViewModel: ClassRoomRecordViewModel by viewModels()

    // 知识点时间（毫秒）列表
    private val knowledgeTimes = mutableListOf<Int>()

    /**
     * Assigned in setupRecyclerView, which must run before observeViewModel because the observers
     * call into it.
     */
    private lateinit var adapter: KnowledgeItemAdapter

    /**
     * The cast throws if the fragment is hosted by any other activity, so this fragment only works
     * inside BFFragmentVideoLandActivity.
     */
    private val landActivity by lazy {
        requireActivity() as BFFragmentVideoLandActivity
    }

    private var courseRoundId: Int = 0

    override fun setupViews() {
        initData()
        setupRecyclerView()
        observeViewModel()
        placeholder()
    }

    override fun createBinding(view: View): FragmentKnowledgeListBinding {
        return FragmentKnowledgeListBinding.bind(view)
    }

    private fun initData() {
        // Stays 0 until this runs, and loadKnowledge later uses this value.
        courseRoundId =landActivity.courseEntity.getNormalCourseRoundId().toInt()
    }

    /**
     * 设置RecyclerView
     */
    private fun setupRecyclerView() {
        // 设置RecyclerView
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())

            // A point resolved to 75 seconds gives a targetTime of 75000 ms.
            this@KnowledgeListFragment.adapter = KnowledgeItemAdapter(emptyList()) { knowledge ->
                // 播放中先暂停，再跳转到知识点对应的时间
                val targetTime =
                    KnowledgeTimeHelper.secondsOf(knowledge, knowledge.knowledgeTime) * 1000
                // Pauses only when playing and the target lies within the duration. The seek below
                // happens in every case.
                if (landActivity.playerControl.playerState.isPlaying.value == true
                    && targetTime < landActivity.playerControl.getDuration()
                ) {
                    landActivity.playerControl.pause()
                }
                landActivity.playerControl.seekTo(targetTime)
            }

            // Attaches the adapter field itself, so the observers and the RecyclerView share one
            // instance.
            this@KnowledgeListFragment.binding.recyclerView.adapter = this@KnowledgeListFragment.adapter

            // One 1dp divider, inset 15dp on both sides, also drawn at the list edges.
            addItemDecoration(
                SimpleItemDecoration.Builder()
                    .color(Color.parseColor("#F7F4F4"))
                    .includeEdges(true)
                    .paddingStart(DensityUtils.dpToPx(15).toInt())
                    .paddingEnd(DensityUtils.dpToPx(15).toInt())
                    .height(DensityUtils.dpToPx(1).toInt())
                    .build()
            )
        }


    }

    /**
     * With times [0, 30000, 90000] and progress 45000, the scan skips 90000 and stops at 30000,
     * returning 1. A progress below every time, or an empty list, gives -1. With duplicate times,
     * indexOf returns the first index holding that time.
     */
    private fun findKnowledgeIndex(progress: Long): Int {
        if (knowledgeTimes.isEmpty()) return -1

        for (i in knowledgeTimes.indices.reversed()) {
            if (progress >= knowledgeTimes[i]) {
                val index = knowledgeTimes.indexOf(knowledgeTimes[i])
                return index
            }
        }
        return -1
    }


    /**
     * 观察ViewModel
     */
    private fun observeViewModel() {
        landActivity.playerControl.let {
            it.playerState.isPlaying.observe(viewLifecycleOwner) { playing ->
                if (playing) {
                    // Selection is shown only while paused, so playback clears it.
                    adapter.setSelectedPosition(-1)
                }
            }
            // Runs only when isPlaying is exactly false. A null state leaves the selection as it
            // is.
            it.playerState.progress.observe(viewLifecycleOwner) { progress ->
                if (landActivity.playerControl.playerState.isPlaying.value == false) {
                    adapter.setSelectedPosition(findKnowledgeIndex(progress))
                }
            }
        }

        classRoomViewModel.knowledgeListLiveData.observe(viewLifecycleOwner) { knowledgeList ->
            if (!knowledgeList.isNullOrEmpty()) {
                // Clearing first stops repeated emissions from piling up stale times.
                knowledgeTimes.clear()
                knowledgeList.forEach {
                    knowledgeTimes.add(KnowledgeTimeHelper.secondsOf(it, it.knowledgeTime) * 1000)
                }
                adapter.updateKnowledgeList(knowledgeList)
            } else {
                // Null or empty results switch to the empty image and leave earlier times and
                // items untouched.
                binding.content.visibility = View.GONE
                binding.ivEmpty.visibility = View.VISIBLE
            }

        }

        // Called after the observer is registered, so the result is not missed.
        classRoomViewModel.loadKnowledge(courseRoundId)
    }

    private fun placeholder() {
    }

}
