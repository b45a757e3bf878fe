package com.zenvetia.course.ui.studyReport

/** A knowledge point of the report's list was tapped. */
interface QuickPracticeListener {
    fun onNodeSelected(index: Int, lastLevelNodeName: String, questionStatus: String)
}
