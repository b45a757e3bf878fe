package com.zenvetia.course.ui.studyReport

import android.os.Bundle
import android.view.View
import com.zenvetia.core.ui.customView.WrapContentViewPager

/** A page of the report's tabs: the report fragment, whose view sizes the pager at its position ("viewPosition"). */
class StudyReportHighFragment(private val pager: WrapContentViewPager?) : StudyReportFragment() {
    constructor() : this(null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pager?.setObjectForPosition(view, arguments?.getInt("viewPosition") ?: 0)
    }
}
