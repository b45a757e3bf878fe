package com.zenvetia.course.questionbank.examentity

import com.zenvetia.core.IKeepEntity
import com.zenvetia.course.questionbank.ExamCardEntity

/**
 * The result of a handed-in exercise or exam paper: its record, the knowledge point after it,
 * modeType 2 for a scored exam (score of the paper's, rank, time taken) or else the right rate,
 * mastery and right/wrong counts; the answer card, and the knowledge points answered wrong with
 * their short videos.
 */
class ExamWorkResultEntity : IKeepEntity {
    var recordId: Int = -1
    var nextKnowledgeNodeId: Int = -1
    var modeType: Int = 0
    var totalScore: Double = 0.0
    var paperScore: Double = 0.0
    var rightRate: Int = 0
    var ranking: String? = null
    var answerTime: Int = 0
    var mastery: String? = null
    var rightQuestionNumber: Int = 0
    var wrongQuestionNumber: Int = 0
    var studentAnswerInfo: List<ExamCardEntity>? = null
    var wrongQuestionNodeInfo: List<ResultVideoEntity>? = null
}
