package com.zenvetia.course.entity

/** One subject's report: its predicted score, the questions done and the mastery counts of its knowledge tree. */
data class ReportAnalysisEntity(
        var knowledgeTreeId: Int = 0,
        var predictScore: String? = null,
        var doneQuestionNum: Int = 0,
        var correctRate: String? = null,
        var unMasteryNum: Int = 0,
        var weakNum: Int = 0,
        var masteryNum: Int = 0
)
