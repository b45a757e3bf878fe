/*
 * Shows a vertical list of new trial courses for one sku and logs a statistics event when a row is
 * bound or clicked. Courses are reloaded on every resume. The view model's newTrialCourses
 * LiveData feeds dispatchChange, which stops the pull-to-refresh animation and hands the list to
 * the adapter.
 */
package com.zenvetia.calligraphy.ui.bbs.clock

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.LayoutRes
import com.zenvetia.core.ui.base.BaseBindingFragment
import com.zenvetia.calligraphy.ui.bbs.bean.NewTrialCourseBean
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.FragmentClockInTopicCourseBinding

class ClockInTopicCourseFragment :
    BaseBindingFragment<FragmentClockInTopicCourseBinding>(LayoutRes.fragment_clock_in_topic_course) {
    private lateinit var recommendAdapter: NewTrialVertAdapter
    /**
     * newInstance writes both keys. Without arguments, activityId falls back to 0 and skuId falls
     * back to -1.
     */
    private val activityId by lazy { arguments?.getInt("activityId", 0) ?: 0 }
    private val skuId by lazy { arguments?.getInt("skuId", -1) ?: -1 }

    private val viewModel by viewModels<ClockInTopicViewModel>()

    companion object {
        fun newInstance(activityId: Int, skuId: Int) = ClockInTopicCourseFragment().apply {
            arguments = bundleOf("activityId" to activityId, "skuId" to skuId)
        }
    }

    override fun inflateBinding(view: View): FragmentClockInTopicCourseBinding {
        return FragmentClockInTopicCourseBinding.bind(view)
    }

    override fun setupViews() {
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Loading here instead of in setupViews refetches the courses every time the page returns
        // to the foreground.
        viewModel.loadNewTrialCourses(skuId)
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recommendAdapter = NewTrialVertAdapter()
        // Both listeners log the row as one string joined by a comma, for example skuId 12 with
        // name Kaishu gives "12,Kaishu".
        recommendAdapter.setOnBindListener { data ->
            StatisticsHelper.recordActions(
                "app116",
                "page1006",
                arrayOf("${data.skuId},${data.courseName}")
            )
        }
        recommendAdapter.setOnItemClickListener { data ->
            StatisticsHelper.recordActions(
                "app118",
                "page1006",
                arrayOf("${data.skuId},${data.courseName}")
            )
        }
        binding.recyclerView.adapter = recommendAdapter

        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh asks for recommend courses by activityId, while onResume loads by
            // skuId. Only newTrialCourses is observed in this fragment.
            viewModel.loadRecommendCourses(activityId)
        }
    }

    private fun initListener() {
        viewModel.newTrialCourses.observe(viewLifecycleOwner) {
            dispatchChange(it)
        }
    }

    private fun dispatchChange(list: List<NewTrialCourseBean>?) {
        // The spinner stops on every emission, including null or empty ones. A null or empty list
        // leaves the courses already shown instead of clearing them.
        binding.refreshLayout.finishRefresh()
        if (list.isNullOrEmpty().not()) {
            recommendAdapter.setCourses(list ?: emptyList())
        }
    }
}
