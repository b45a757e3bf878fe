package com.zenvetia.course.ui.vip.vipCourse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.course.ui.vip.VipCourseDetailHeaderView

/**
 * A subject of the study plan: its header (VipCourseDetailHeaderView with the subject's name) and
 * its study dates, opened from the plan's subject rows with the package's order and the subject's
 * rounds. Its lessons' list (VipCourseDetailAdapter) is not in the build yet.
 */
class VipCourseDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        val header = VipCourseDetailHeaderView(this)
        header.setData(intent.getStringExtra(SUBJECT_NAME))
        content.addView(header)
        val dates = TextView(this)
        val begin = intent.getStringExtra(BEGIN_DATE)
        val end = intent.getStringExtra(END_DATE)
        if (begin != null && end != null) dates.text = "$begin - $end"
        content.addView(dates)
        setContentView(content)
        setToolbarTitle(intent.getStringExtra(PACKAGE_NAME))
    }

    companion object {
        const val SUBJECT_ID = "subjectId"
        const val ORDER_DETAIL_ID = "ordDetailId"
        const val SECOND_PROJ_ID = "secondProjId"
        const val IS_EXPIRED = "isExpired"
        const val PACKAGE_NAME = "packageName"
        const val SUBJECT_NAME = "subjectName"
        const val BEGIN_DATE = "beginDate"
        const val END_DATE = "endDate"
        const val HAS_EXAM_PLAN = "hasExamPlan"
        const val ROUND_IDS = "roundIds"
        const val PACKAGE_ID = "packageId"

        @JvmStatic
        fun newIntent(context: Context, subjectId: Int, orderDetailId: Int, secondProjId: Int, isExpired: Int,
                      packageName: String, subjectName: String, beginDate: String?, endDate: String?,
                      hasExamPlan: Boolean, roundIds: IntArray?, packageId: Int): Intent =
            Intent(context, VipCourseDetailActivity::class.java)
                .putExtra(SUBJECT_ID, subjectId)
                .putExtra(ORDER_DETAIL_ID, orderDetailId)
                .putExtra(SECOND_PROJ_ID, secondProjId)
                .putExtra(IS_EXPIRED, isExpired)
                .putExtra(PACKAGE_NAME, packageName)
                .putExtra(SUBJECT_NAME, subjectName)
                .putExtra(BEGIN_DATE, beginDate)
                .putExtra(END_DATE, endDate)
                .putExtra(HAS_EXAM_PLAN, hasExamPlan)
                .putExtra(ROUND_IDS, roundIds)
                .putExtra(PACKAGE_ID, packageId)
    }
}
