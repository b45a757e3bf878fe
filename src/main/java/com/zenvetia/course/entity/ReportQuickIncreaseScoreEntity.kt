package com.zenvetia.course.entity

/** A knowledge point of the report's list, with how many of its questions are done. */
data class ReportQuickIncreaseScoreEntity(
        var lastLevelNodeId: Int = 0,
        var lastLevelNodeName: String = "",
        var questionStatus: String = "",
        var doneQuestionNum: Int = 0,
        var totalQuestionNum: Int = 0
)
