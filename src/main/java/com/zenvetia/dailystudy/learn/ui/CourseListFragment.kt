/*
 * Reuses FormalCourseFragment to show the courses of a single order from its arguments, with
 * pull-to-refresh off and the package panel hidden. It logs a statistics event on every resume.
 */
package com.zenvetia.dailystudy.learn.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.learn.entity.ValidOrderEntity

class CourseListFragment : FormalCourseFragment() {

    companion object {
        fun newInstance(entity: ValidOrderEntity?): CourseListFragment = CourseListFragment().apply {
            arguments = bundleOf("bundleData" to entity)
        }
    }

    private val validOrder by lazy { arguments?.getParcelable<ValidOrderEntity>("bundleData") }

    override fun onResume() {
        super.onResume()
        StatisticsHelper.recordAction("round_studypage_detail_show", "round_studypage_detail")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.refreshLayout.setEnableRefresh(false)
        setCanRefresh(false)
        showCourseContent()
        mViewBinding.packageLayout.root.visibility = View.GONE
        // The order is stored first, so the getValidOrder check sees it; package info is bound
        // only when an order was passed.
        setValidOrder(validOrder)

        if (getValidOrder() != null) {
            bindPackageInfo()
        }
    }
}
