/*
 * Shows the user's course packages in a pull-to-refresh list, or a trial-course view when there
 * are none. Loading always goes through LearnViewModel.loadCoursePackageList. It is triggered by
 * pull-to-refresh, by the fragment becoming visible, and on resume when the formal flag is unset
 * or is true without package data; observers then stop the spinner and switch views. Row taps open
 * CourseListActivity, and a guide event from the activity-scoped GuideViewModel opens the first
 * package in guide mode. The last-studied task id is kept in CacheStore per user id, so the old
 * and new rows can be redrawn.
 */
package com.zenvetia.dailystudy.learn.ui

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.userinfo.CacheStore
import app.userinfo.UserManager
import com.zenvetia.appblogic.databinding.FragmentCoursePackageListBinding
import com.zenvetia.core.ui.base.BaseBindingFragment
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.dpToPx
import com.zenvetia.dailystudy.learn.adapter.CoursePackageAdapter
import com.zenvetia.dailystudy.learn.adapter.LearnUnRegisteredRvAdapter
import com.zenvetia.dailystudy.learn.guideview.GuideType
import com.zenvetia.dailystudy.learn.guideview.GuideViewModel
import com.zenvetia.dailystudy.learn.vm.LearnViewModel

class CoursePackageListFragment :
    BaseBindingFragment<FragmentCoursePackageListBinding>(LayoutIds.fragment_course_package_list) {

    companion object {}

    override fun inflateBinding(view: View) = FragmentCoursePackageListBinding.bind(view)

    private val learnViewModel: LearnViewModel by viewModels()
    /**
     * Scoped to the host activity, so guide events raised elsewhere in that activity reach this
     * fragment.
     */
    private val guideViewModel: GuideViewModel by activityViewModels()

    private val courseAdapter by lazy {
        // Starts empty until the package observer supplies items; the (position, id) callback goes
        // to setStudyId.
        CoursePackageAdapter(emptyList()) { pos, id ->
            setStudyId(pos, id)
        }
    }
    private val unregisteredAdapter by lazy {
        LearnUnRegisteredRvAdapter(requireContext())
    }


    private val recycledPool by lazy {
        // The pool is seeded with one holder built up front; being lazy and using requireContext,
        // it must first be read while attached, which initView does.
        RecyclerView.RecycledViewPool().apply {
            putRecycledView(CoursePackageAdapter.ViewHolder.create(requireContext()))
        }
    }

    override fun onViewReady() {
        initView()
        observeViewModels()
        setupRefresh()
    }

    override fun onVisible() {
        super.onVisible()
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        StatisticsHelper.recordAction("new_round_studypage_show", "new_round_studypage")
        // For example, a false flag skips the reload here, while a null flag or a true flag with
        // no package data reloads.
        if (learnViewModel.getFormalFlag().value == null ||
            (learnViewModel.getFormalFlag().value == true && learnViewModel.getCoursePackage().value == null)) {
            refreshData()
        }
    }

    private fun observeViewModels() {
        // Every flag emission, whatever its value, ends the refresh animation.
        learnViewModel.getFormalFlag().observe(viewLifecycleOwner) { flag ->
            binding.refreshLayout.finishRefresh()
        }
        
        learnViewModel.getCoursePackage().observe(viewLifecycleOwner) { list ->
            if (!list.validOrderList.isNullOrEmpty()) {
                applyContentVisibility(true)
                courseAdapter.setItems(list.validOrderList!!)
            } else {
                applyContentVisibility(false)
                binding.recTrialView.reqData()
            }
        }

        guideViewModel.guideEvent().observe(viewLifecycleOwner) {
            if (it == true) {
                // Items stay empty until the first load, so the guide does nothing before then;
                // item 0 is the package opened in GUIDE3 mode.
                if (courseAdapter.items.isNotEmpty()) {
                    startActivity(CourseListActivity.createIntent(requireContext(), courseAdapter.items[0], GuideType.GUIDE3))
                    val taskId = courseAdapter.items[0].taskId
                    if (taskId != null) {
                        // Marking row 0 as last studied is posted to the root view's queue and
                        // runs after 200 ms.
                        binding.root.postDelayed({
                            setStudyId(0, taskId.toInt())
                        }, 200)
                    }
                }
            }
        }
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
    }

    private fun initView() {
        binding.coursePackageList.setRecycledViewPool(recycledPool)
        binding.coursePackageList.layoutManager = LinearLayoutManager(requireContext())
        binding.coursePackageList.adapter = courseAdapter
        // Keeps three off-screen rows cached.
        binding.coursePackageList.setItemViewCacheSize(3)
        courseAdapter.setOnItemClickListener {
            StatisticsHelper.recordAction("click_study", "new_round_studypage")
            startActivity(CourseListActivity.createIntent(requireContext(), it))
        }

        // A 1dp divider, inset 15dp on both sides.
        binding.coursePackageList.addItemDecoration(SimpleItemDecoration.Builder()
            .setColor(Color.parseColor("#E8EBF2"))
            .setShowDivider(true)
            .setLeftPadding(dpToPx(15f).toInt())
            .setRightPadding(dpToPx(15f).toInt())
            .setHeight(dpToPx(1f).toInt())
            .build())

        // Both trial-view callbacks send the sku id and course name joined by a comma.
        binding.recTrialView.clickRecordCB = {
            StatisticsHelper.recordActions("app130", "round_studypage", arrayOf("${it.skuId},${it.courseName}"))
        }

        binding.recTrialView.showRecordCB = {
            StatisticsHelper.recordActions("app129", "round_studypage", arrayOf("${it.skuId},${it.courseName}"))
        }
    }

    private fun refreshData() {
        learnViewModel.loadCoursePackageList()
    }

    // Stores the last studied task id per user and refreshes the previous and current rows.
    private fun setStudyId(pos: Int, taskId: Int) {
        // The previous id must be read before it is overwritten; -1 means nothing is stored yet.
        val index = CacheStore.getInt(
            "course_package_last_study_${UserManager.instance.userId}",
            -1
        )
        CacheStore.putInt(
            "course_package_last_study_${UserManager.instance.userId}", taskId
        )
        // For example, if 12 was stored and 15 is the new id, the row whose taskId is 12 and the
        // row at pos are both redrawn.
        val lastPos =
            courseAdapter.items.indexOfFirst { item -> item.taskId?.toInt() == index }
        // When the old id is not in the current list, only the new row is redrawn.
        if (lastPos != -1) {
            courseAdapter.notifyItemChanged(lastPos)
        }
        courseAdapter.notifyItemChanged(pos)
    }

    private fun applyContentVisibility(showList: Boolean) {
        // The list and the trial view are never shown together.
        binding.coursePackageList.isVisible = showList
        binding.recTrialView.isVisible = !showList
    }
}
