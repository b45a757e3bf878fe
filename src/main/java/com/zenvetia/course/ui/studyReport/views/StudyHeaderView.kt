/*
 * Inflates the header layout into itself and fills its three text fields from a report analysis
 * entity.
 */
package com.zenvetia.course.ui.studyReport.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvetia.course.R
import com.zenvetia.course.entity.ReportAnalysisEntity

/** The report's summary above its tabs: the predicted score, the questions done and the accuracy. */
class StudyHeaderView(context: Context) : LinearLayout(context) {
    init {
        // With attachToRoot set to true, this LinearLayout becomes the parent of the inflated
        // views, so the findViewById calls in setReportData find them.
        LayoutInflater.from(context).inflate(R.layout.view_study_report_header, this, true)
    }

    fun setReportData(entity: ReportAnalysisEntity?) {
        // A null entity leaves the fields showing whatever they show now.
        entity ?: return
        // A missing score or rate shows as --, while the done count is always written.
        findViewById<TextView>(R.id.tv_report_predict_score).text = entity.predictScore ?: "--"
        findViewById<TextView>(R.id.tv_report_done_num).text = entity.doneQuestionNum.toString()
        findViewById<TextView>(R.id.tv_report_correct_rate).text = entity.correctRate ?: "--"
    }
}
