package com.zenvetia.course.entity

import com.zenvetia.course.newExamlibrary.AnswerSheetItem

/**
 * The result of a submitted exercise: time taken (seconds), score and the paper's full score, the
 * answer card, the knowledge node it covered and the next one (-1: none; hasFinish 0 while the
 * node still has questions left), whether the next node's record is submitted, and the record id
 * a chapter or group result stands under.
 */
class ExamDialogResultEntity {
    var answerTime: Int = 0
    var totalScore: Double = 0.0
    var paperScore: Double = 0.0
    var studentAnswerInfo: List<AnswerSheetItem>? = null
    var currentKnowledgeNodeId: Int = 0
    var nextKnowledgeNodeId: Int = 0
    var nextKnowledgeNodeRecordId: Int = 0
    var nextKnowledgeNodeRecordName: String? = null
    var hasFinish: Int = 0
    var submit: Int = 0
    var fakeRecordId: Int = 0
}
