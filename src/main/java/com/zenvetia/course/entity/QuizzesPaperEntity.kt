package com.zenvetia.course.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A quiz paper of a lesson: its code (paperId) and name, the user's answer record, and the paper's
 * state ("COMPLETE", "MARKING", or still to do).
 */
data class QuizzesPaperEntity(
    var paperId: String? = null,
    var paperName: String? = null,
    var recordId: String? = null,
    var quizzesPaperStatusCode: String? = null
) : IKeepEntity
